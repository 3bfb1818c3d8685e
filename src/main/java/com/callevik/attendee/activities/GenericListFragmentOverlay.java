/*
 * Variant of the picker shown as an overlay, with its own close button and its own SearchView in
 * place of a toolbar and an options menu. It repeats the parent's adapter, query and scroll setup
 * without calling it, and also sets its own vertical layout manager. The close button leaves
 * through goBack. Typing filters through the inherited onQueryTextChange.
 */
package com.callevik.attendee.activities;

import android.app.SearchManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.components.DividerItemDecoration;
import com.callevik.attendee.components.StateLayout;
import com.callevik.ngapi.R;
import com.callevik.utilities.GsonParcelable;

public abstract class GenericListFragmentOverlay<T extends GsonParcelable> extends GenericListFragment<T> {
    /**
     * Same key value as the parent's CURRENT, so arguments built with either constant are read the
     * same way.
     */
    public static final String CURRENT = "current";

    @Override
    public View onCreateCommonView(final LayoutInflater inflater, @Nullable final ViewGroup container) {
        // The parent's view setup is not called, so mToolbar stays null and no toolbar title is
        // set.
        final View view = inflater.inflate(R.layout.stateful_recyclerview_fragment_overlay, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mStateLayout = (StateLayout) view.findViewById(R.id.state_layout);

        mCurrent = getArguments().getString(CURRENT);

        mAdapter = new Adapter();
        mAdapter.changeQuery(provideFilter(null));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // With auto-measure off, the RecyclerView takes its size from its layout parameters
        // instead of measuring its children.
        layoutManager.setAutoMeasureEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.list_divider_horizontal_full, false));

        mStateLayout.setState(StateLayout.State.CONTENT);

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

        View closeButton = view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                goBack();
            }
        });

        SearchView searchView = (SearchView) view.findViewById(R.id.search_view);
        searchView.setQueryHint(getSearchViewHint());
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setSubmitButtonEnabled(false);
        // This fragment is the text listener, so each keystroke reruns provideFilter through the
        // parent's onQueryTextChange.
        searchView.setOnQueryTextListener(this);

        return view;
    }

    @Override
    protected final int getMenuResource() {
        return 0;
    }

    @Override
    @StringRes
    int getToolbarTitleResId() {
        // 0 means "no title" under the parent's check, matching the overlay's lack of a toolbar.
        return 0;
    }
}
