/*
 * A searchable picker list whose subclasses supply an ORMLite query, a search hint, a menu, and
 * the identifier, label and title for their item type. onCreateCommonView builds an adapter over
 * the unfiltered query and scrolls near the item whose identifier equals the "current" argument.
 * That item is also shown with a check mark. Each change to the search text rebuilds the query
 * through provideFilter and hands it to the adapter. Tapping a row returns that item with
 * goBackWithResult, and the adapter is closed when the view is destroyed.
 */
package com.callevik.attendee.fragments;

import android.app.SearchManager;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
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

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.OrmliteRecyclerviewAdapter;
import com.callevik.shared.components.DividerItemDecoration;
import com.callevik.shared.components.StateLayout;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.GsonParcelable;
import com.j256.ormlite.stmt.QueryBuilder;

public abstract class GenericListFragment<T extends GsonParcelable> extends CommonFragment
    implements SearchView.OnQueryTextListener {
    @Nullable
    StateLayout mStateLayout;
    @Nullable
    Toolbar mToolbar;
    @Nullable
    RecyclerView mRecyclerView;
    /**
     * Identifier of the preselected item, read from the "current" argument. An empty or null value
     * means no row is scrolled to or checked.
     */
    @Nullable
    String mCurrent;
    /**
     * Assigned only in onCreateCommonView, so the search callbacks and onDestroyView rely on the
     * view having been created first.
     */
    @NonNull
    Adapter mAdapter;

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.stateful_recyclerview_fragment, container, false);

        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mStateLayout = (StateLayout) view.findViewById(R.id.state_layout);

        setToolbar(mToolbar, false);
        // A zero resource id means the subclass has no title, so the action bar title is left
        // unchanged.
        if (getToolbarTitleResId() != 0) {
            setActionBarTitle(getToolbarTitleResId());
        }

        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle.
        mCurrent = getArguments().getString("current");
        mAdapter = new Adapter();
        // A null filter asks the subclass for the unfiltered query that fills the initial list.
        mAdapter.changeQuery(provideFilter(null));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1,
            R.drawable.list_divider_horizontal_full, false));
        mStateLayout.showContentState();

        // Scroll to the current item
        if (!TextUtils.isEmpty(mCurrent)) {
            // Linear scan over every row that stops at the first match; null rows cannot match and
            // are skipped.
            int total = mAdapter.getItemCount();
            for (int i = 0; i < total; i++) {
                T item = mAdapter.getItem(i);
                if (item == null) {
                    continue;
                }

                if (mCurrent.equals(getUniqueIdentifier(item))) {
                    // Leaves up to three rows of context above the match: a match at index 10
                    // scrolls to 7, and a match at index 2 clamps to 0.
                    mRecyclerView.scrollToPosition(Math.max(i - 3, 0));
                    return view;
                }
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new adapter is built on every onCreateCommonView, so the old one is closed together
        // with its view.
        mAdapter.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Without an activity there is no component for the searchable info, so nothing is
        // inflated, including the super call.
        if (getActivity() != null) {
            inflater.inflate(getMenuResource(), menu);
            ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);

            // App bar search view
            MenuItem searchItem = menu.findItem(getSearchMenuItemId());
            // The menu from getMenuResource must contain getSearchMenuItemId with a SearchView
            // action view, or this line fails.
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setQueryHint(getSearchViewHint());
            // "search" is the value of Context.SEARCH_SERVICE.
            SearchManager searchManager = (SearchManager) getActivity().getSystemService("search");
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            searchView.setSubmitButtonEnabled(false);
            searchView.setOnQueryTextListener(this);

            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Filtering already happens on each text change, so submit does nothing extra and returns
        // false to leave default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Every keystroke builds a fresh query from the current text and swaps it into the
        // adapter.
        mAdapter.changeQuery(provideFilter(s));
        return false;
    }

    /**
     * Provide the query which will be used for executing the search request
     */
    protected abstract QueryBuilder<T, String> provideFilter(@Nullable CharSequence filter);

    /**
     * Provide the hint shown in the search view
     */
    protected abstract String getSearchViewHint();

    /**
     * Provide a resource menu which should contain elements corresponding to the search focus
     * the resource must contain searchable info
     */
    protected abstract int getMenuResource();

    /**
     * Return the identifier of the menu item containing the search view
     */
    protected int getSearchMenuItemId() {
        return R.id.menu_item_search;
    }

    /**
     * Provide a Unique identifier
     */
    protected abstract String getUniqueIdentifier(@NonNull T item);

    /**
     * Provide the label which should be displayed on screen
     */
    protected abstract String getDisplayString(@NonNull T item);

    /**
     * Provide a resource identifier for the fragment title
     */
    @StringRes
    abstract int getToolbarTitleResId();

    class Adapter extends OrmliteRecyclerviewAdapter<T, ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewHolder vh = new ViewHolder(inflater.inflate(R.layout.generic_picker_row, parent, false));
            return vh;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            ViewGroup view = (ViewGroup) holder.itemView;
            TextView text = (TextView) view.findViewById(android.R.id.text1);
            ImageView checkMark = (ImageView) view.findViewById(android.R.id.checkbox);

            // Reads the holder's current adapter position instead of the bound position argument.
            T item = getItem(holder.getAdapterPosition());

            if (item == null) {
                // A row with no item shows a placeholder label and never a check mark.
                text.setText("NULL");
                checkMark.setVisibility(View.GONE);
            } else {
                text.setText(getDisplayString(item));
                // getUniqueIdentifier is dereferenced here, so it must not return null for a
                // loaded item.
                boolean isVisible = getUniqueIdentifier(item).equals(mCurrent);
                checkMark.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a query change after binding still
                    // returns the row's current item.
                    goBackWithResult((Parcelable) getItem(holder.getAdapterPosition()));
                }
            });
        }

    }

    /**
     * Holds no cached views; onBindViewHolder looks up the text and check mark on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
