/*
 * Provides a searchable picker list of stored items, with the query, labels and ids supplied by
 * subclasses. When the view is built it reads the id of the currently chosen item from the
 * arguments, fills the adapter with the query returned for a null search, and scrolls so that item
 * is in view. Each change in the toolbar SearchView calls provideFilter again and swaps the
 * adapter's query. Tapping a row sends that item back through goBackWithResult. The adapter is
 * created with the view and closed in onDestroyView.
 */
package com.callevik.attendee.activities;

import android.app.SearchManager;
import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevik.attendee.adapters.OrmliteRecyclerviewAdapter;
import com.callevik.attendee.components.DividerItemDecoration;
import com.callevik.attendee.components.StateLayout;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.ngapi.R;
import com.callevik.utilities.GsonParcelable;
import com.j256.ormlite.stmt.QueryBuilder;

public abstract class GenericListFragment<T extends GsonParcelable> extends CommonFragment implements SearchView.OnQueryTextListener {
    /**
     * Argument key for the id of the item already chosen. It is compared with getUniqueIdentifier
     * to place the check mark and the first scroll.
     */
    public static final String CURRENT = "current";

    /**
     * Null or empty when no item was chosen. In that case no row is checked and there is no
     * scroll.
     */
    @Nullable
    String mCurrent;

    @Nullable
    Toolbar mToolbar;

    @Nullable
    StateLayout mStateLayout;

    @Nullable
    RecyclerView mRecyclerView;

    /**
     * Assigned only in onCreateCommonView, so onDestroyView and onQueryTextChange expect the view
     * to have been built first.
     */
    @NonNull
    Adapter mAdapter;

    @Override
    public View onCreateCommonView(final LayoutInflater inflater, @Nullable final ViewGroup container) {
        final View view = inflater.inflate(R.layout.stateful_recyclerview_fragment, container, false);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mStateLayout = (StateLayout) view.findViewById(R.id.state_layout);

        setToolbar(mToolbar, false);
        int titleResourceId = getToolbarTitleResId();
        // A title id of 0 means no title, and the toolbar keeps its current one.
        if (titleResourceId != 0) {
            setActionBarTitle(getToolbarTitleResId());
        }

        // The fragment must be created with an arguments bundle, because getArguments() is
        // dereferenced directly.
        mCurrent = getArguments().getString(CURRENT);

        mAdapter = new Adapter();
        mAdapter.changeQuery(provideFilter(null));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.list_divider_horizontal_full, false));

        mStateLayout.setState(StateLayout.State.CONTENT);

        // Linear search for the chosen item. For a match at index 10 the list scrolls to 7,
        // keeping three rows above it; a match at index 1 gives max(-2, 0), so position 0.
        if (!TextUtils.isEmpty(mCurrent)) {
            int total = mAdapter.getItemCount();
            for (int i = 0; i < total; i ++) {
                T item = mAdapter.getItem(i);
                if (item != null && mCurrent.equals(getUniqueIdentifier(item))) {
                    // Scroll off the top of the screen 3 items.
                    mRecyclerView.scrollToPosition(Math.max(i - 3, 0));
                    break;
                }
            }
        }

        return view;
    }

    @StringRes
    abstract int getToolbarTitleResId();

    abstract protected String getUniqueIdentifier(@NonNull T item);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is closed once its views are gone; the next onCreateCommonView builds a
        // fresh one.
        mAdapter.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is built only while attached to an activity, because the SearchManager lookup
        // needs it.
        if (getActivity() != null) {
            inflater.inflate(getMenuResource(), menu);

            ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);


            // The menu resource must contain an item with this id whose action view is a
            // SearchView; otherwise the calls below fail.
            MenuItem searchItem = menu.findItem(getSearchMenuItemId());

            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setQueryHint(getSearchViewHint());
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            // There is no submit button, because filtering already happens on every text change.
            searchView.setSubmitButtonEnabled(false);

            searchView.setOnQueryTextListener(this);

            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    protected int getSearchMenuItemId() {
        return R.id.menu_item_search;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Runs the query again on every keystroke; a cleared field passes an empty string, not
        // null.
        mAdapter.changeQuery(provideFilter(newText));
        return false;
    }

    protected abstract int getMenuResource();

    protected abstract String getSearchViewHint();

    protected abstract QueryBuilder<T, String> provideFilter(@Nullable CharSequence query);

    protected abstract String getDisplayString(@NonNull T item);

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * An inner class, so it can reach mCurrent, getDisplayString and getUniqueIdentifier.
     */
    class Adapter extends OrmliteRecyclerviewAdapter<T, ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ViewHolder(inflater.inflate(R.layout.generic_picker_row, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final ViewGroup view = (ViewGroup) holder.itemView;
            TextView text = (TextView)view.findViewById(android.R.id.text1);
            ImageView checkMark = (ImageView)view.findViewById(android.R.id.checkbox);
            // Reads the holder's current adapter position; a null item shows the literal text NULL
            // with no check mark.
            T item = getItem(holder.getAdapterPosition());
            if (item == null) {
                text.setText("NULL");
                checkMark.setVisibility(View.GONE);
            } else {
                text.setText(getDisplayString(item));
                // Only the row whose identifier equals mCurrent shows the check mark.
                checkMark.setVisibility(getUniqueIdentifier(item).equals(mCurrent) ? View.VISIBLE : View.GONE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The position is read at click time, so after a query change the tap returns
                    // the item now in that row.
                    goBackWithResult((Parcelable) getItem(holder.getAdapterPosition()));
                }
            });
        }
    }

}
