/*
 * A searchable pick list shown as an overlay. Subclasses supply items through filter(query), and
 * the base keeps only those in an optional allowed list from the arguments, shows them in a
 * RecyclerView, marks the row equal to the CURRENT argument and hands a tapped row to
 * goBackWithResult. mFilteredItems is the one list that the adapter, the row clicks and the search
 * watcher share, so each text change replaces it and then refreshes the adapter. Both argument
 * keys are read from getArguments() during view creation and again on every search change.
 */
package com.callevik.shared.fragments;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevik.shared.R;
import com.callevik.shared.components.DividerItemDecoration;
import com.callevik.shared.components.StateLayout;
import com.callevik.shared.utilities.KeyboardUtils;
import com.callevik.shared.utilities.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

@ModalFragment
public abstract class GenericSimpleListFragmentOverlay<T extends Parcelable> extends CommonFragment {

    /**
     * Argument key for the selected item. The row equal to it by equals() shows the check image,
     * and the list scrolls near it at creation.
     */
    public static final String CURRENT = "current";
    /**
     * Argument key for an optional list of allowed items. When it is present, only items contained
     * in it are shown.
     */
    public static final String FILTER = "filter";

    /**
     * Rows currently shown. The adapter reads it for the count, for binding and for clicks, so
     * each replacement must be followed by notifyDataSetChanged.
     */
    @NonNull
    List<T> mFilteredItems = new ArrayList<>();

    @Nullable
    T mCurrent;

    @NonNull
    final SimpleAdapter mAdapter = new SimpleAdapter();

    @Nullable
    RecyclerView mRecyclerView;

    @Nullable
    StateLayout mStateLayout;

    @NonNull
    @Override
    public View onCreateCommonView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View v = inflater.inflate(R.layout.stateful_recyclerview_fragment_overlay, container, false);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        mStateLayout = (StateLayout) v.findViewById(R.id.state_layout);

        // A null query asks the subclass for its full, unfiltered list.
        mFilteredItems = filterToAllowed(filter(null));
        mCurrent = getArguments().getParcelable(CURRENT);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.list_divider_horizontal_full, false));

        // Content state is set first so that onEmptyResult can switch to an empty state, for
        // example through showEmptyState.
        mStateLayout.showContentState();
        if (mFilteredItems.size() == 0) {
            onEmptyResult();
        }

        if (mCurrent != null) {
            int count = mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                T item = mFilteredItems.get(i);
                // A linear search by equals(). A match at index 5 scrolls to position 3, and
                // matches at 0 or 1 clamp to 0.
                if (mCurrent.equals(item)) {
                    // keep a couple of rows visible above the selected one
                    mRecyclerView.scrollToPosition(Math.max(i - 2, 0));
                    break;
                }
            }
        }

        final TextView title = (TextView) v.findViewById(R.id.search_title_view);
        String titleText = getTitleText();
        // A null or empty title hides the header view.
        if (TextUtils.isEmpty(titleText)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(titleText);
        }

        final EditText search_edit_text = (EditText) v.findViewById(R.id.search_edit_text);
        search_edit_text.setHint(getSearchViewHint());
        search_edit_text.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // On each edit the subclass filter runs again on the whole query text, and the
                // allowed list is then reapplied.
                mFilteredItems = filterToAllowed(filter(s.toString()));
                mAdapter.notifyDataSetChanged();
            }
        });

        final ImageView search_mag_icon = (ImageView) v.findViewById(R.id.search_mag_icon);
        // The magnifier swaps the title and icon for the text field; the keyboard is skipped once
        // the fragment is detached from its activity.
        search_mag_icon.setOnClickListener(v1 -> {
            search_mag_icon.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            search_edit_text.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                KeyboardUtils.showKeyboard(getActivity(), search_edit_text);
            }
        });

        return v;
    }

    /**
     * Hook run only at view creation when the first list is empty. The default does nothing.
     */
    protected void onEmptyResult() {

    }

    /**
     * Does nothing before onCreateCommonView has set mStateLayout. The button label is always the
     * ok string.
     */
    protected void showEmptyState(final int iconResId, final int descResId, View.OnClickListener buttonOnclick) {
        if (mStateLayout != null) {
            mStateLayout.showEmptyState(iconResId, getString(descResId), getString(R.string.ok), buttonOnclick);
        }
    }

    /**
     * Keeps the input order and drops items the FILTER list doesn't contain, going by contains().
     * With filter [A, B, C] and allowed [C, A] the result is [A, C]. Without that argument the
     * input list is returned unchanged.
     */
    protected List<T> filterToAllowed(List<T> filter) {
        final List<T> allowedItems = getArguments().getParcelableArrayList(FILTER);
        if (allowedItems != null) {
            final List<T> temp = new ArrayList<>(filter.size());
            for (T t : filter) {
                if (allowedItems.contains(t)) {
                    temp.add(t);
                }
            }
            filter = temp;
        }
        return filter;
    }

    /**
     * Must not return null. A null query means no text filtering.
     */
    @NonNull
    protected abstract List<T> filter(@Nullable String filter);

    protected abstract String getDisplayString(@NonNull T item);

    @Nullable
    protected abstract String getTitleText();

    protected abstract String getSearchViewHint();


    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class SimpleAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return mFilteredItems.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater li = LayoutInflater.from(parent.getContext());
            final ViewHolder vh = new ViewHolder(li.inflate(R.layout.generic_picker_overlay_row, parent, false));
            // The position is read at click time, so a recycled holder reports the row it shows
            // now; taps during a layout change, when it is NO_POSITION, are ignored.
            vh.itemView.setOnClickListener(view -> {
                int position = vh.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    goBackWithResult(mFilteredItems.get(position));
                }
            });
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView.findViewById(android.R.id.text1);
            ImageView image = (ImageView) holder.itemView.findViewById(android.R.id.checkbox);
            T item = mFilteredItems.get(position);
            text.setText(getDisplayString(item));
            // The check image is set in both branches, so a recycled row never keeps the mark from
            // a previous item.
            if (mCurrent != null && mCurrent.equals(item)) {
                image.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.GONE);
            }
        }
    }
}
