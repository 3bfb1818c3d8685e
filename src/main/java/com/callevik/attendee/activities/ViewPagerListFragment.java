/*
 * Base class for a scrolling list page shown inside a view pager; subclasses supply the adapter
 * through connectAdapter and the loading through fetchData. When its view is created it inflates a
 * shared layout, binds the views, sets up the RecyclerView, pull-to-refresh, filter button and
 * default empty message, then applies the current ListState. setListState decides which single
 * overlay (loading, error or empty) is visible and stops the refresh spinner. The top margin and
 * filter flag are kept in fields and saved state, so calls made before the view exists take effect
 * once it is built. Vertical scroll deltas are forwarded to a parent fragment that implements
 * ViewPagerListFragmentListener.
 */
package com.callevik.attendee.activities;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.components.CustomSwipeRefreshLayout;
import com.callevik.attendee.components.CustomTypeFaceButton;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.FacebookUtils;
import com.callevik.attendee.utils.ImageUtils;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.utilities.ELog;

public abstract class ViewPagerListFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final transient String TAG = ViewPagerListFragment.class.getName();

    /**
     * Keys shared by the arguments bundle and the saved instance state, so onCreate can read
     * either source the same way.
     */
    private static final String TOP_MARGIN = "topMargin";
    private static final String SHOW_FILTER = "showFilter";

    /**
     * INIT shows none of the overlays; RESULTS also hides them and refreshes the adapter.
     */
    public enum ListState {INIT, LOADING, ERROR, EMPTY, RESULTS}

    /**
     * Every view field is null before onCreateCommonView binds it and again after the injector's
     * reset, which is why the public setters check them before use.
     */
    @Nullable
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Nullable
    @InjectView(R.id.swipe_refresh_layout)
    CustomSwipeRefreshLayout mSwipeRefreshLayout;

    @Nullable
    @InjectView(R.id.filter_button)
    CustomTypeFaceButton mFilterButton;
    @Nullable
    @InjectView(R.id.filter_wrapper)
    View mFilterWrapper;

    @Nullable
    @InjectView(R.id.layout_empty)
    View mEmptyView;
    @Nullable
    @InjectView(R.id.imageview_empty_image)
    ImageView mEmptyImage;
    @Nullable
    @InjectView(R.id.textview_empty_title)
    TextView mEmptyTitle;
    @Nullable
    @InjectView(R.id.textview_empty_subtitle)
    TextView mEmptySubTitle;
    @Nullable
    @InjectView(R.id.button_facebook_connect)
    View mFacebookButton;
    @Nullable
    @InjectView(R.id.button_discover_events)
    View mDiscoverButton;

    @Nullable
    @InjectView(R.id.loading_overlay)
    View mLoadingOverlay;

    @Nullable
    @InjectView(R.id.layout_network_error)
    View mErrorLayout;

    @Nullable
    @InjectView(R.id.overlay_error_button_action)
    Button mRetryButton;

    @Nullable
    @InjectView(R.id.overlay_error_image)
    View mErrorImage;

    /**
     * Top padding in pixels applied to the list and each overlay; stored so a value set before the
     * view exists is applied when it is built.
     */
    int mTopMargin;
    boolean mShowFilter;

    /**
     * Kept outside the views, so after view recreation onCreateCommonView can hand it back to
     * setListState.
     */
    @NonNull
    ListState mListState = ListState.INIT;

    /**
     * Creates the subclass by reflection, so it needs an accessible no-argument constructor;
     * failures are rethrown unchecked. SHOW_FILTER is not written here, so onCreate falls back to
     * false for new fragments.
     */
    @NonNull
    public static ViewPagerListFragment createInstance(Class<? extends ViewPagerListFragment> clazz, int topMargin, Referrer referrer) {
        Bundle bundle = new Bundle();
        bundle.putInt(TOP_MARGIN, topMargin);
        bundle.putParcelable("fragment_referrer", referrer);

        try {
            ViewPagerListFragment fragment = clazz.newInstance();
            fragment.setArguments(bundle);
            return fragment;
        } catch (java.lang.InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments so that changes made later through setTopMargin or
        // setShowFilter survive recreation; without saved state the arguments must be set, as
        // createInstance does.
        if (savedInstanceState != null) {
            mTopMargin = savedInstanceState.getInt(TOP_MARGIN, 0);
            mShowFilter = savedInstanceState.getBoolean(SHOW_FILTER, false);
        } else {
            mTopMargin = getArguments().getInt(TOP_MARGIN, 0);
            mShowFilter = getArguments().getBoolean(SHOW_FILTER, false);
        }
    }

    @Override
    public final View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View layout = inflater.inflate(R.layout.viewpager_list_fragment, container, false);
        ButterKnife.inject(this, layout);

        setTopMargin(mTopMargin);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only the vertical delta is passed on; the horizontal one is dropped.
                ViewPagerListFragment.this.onScrolled(dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                // image loading is paused only while the list settles after a fling
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    ImageUtils.pauseListImages(recyclerView.getContext());
                } else {
                    ImageUtils.resumeListImages(recyclerView.getContext());
                }
            }
        });

        mSwipeRefreshLayout.setTarget(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mFilterButton.setDrawablesTint(ColorStateList.valueOf(getColorAccent()));

        setShowFilter(mShowFilter);

        // Default empty message, set before connectAdapter so a subclass can replace it there.
        setEmptyState(R.drawable.error_no_upcoming_events_icon, getString(R.string.discovery_empty_nearby_title), getString(R.string.discovery_empty_subtitle));

        connectAdapter();

        // Passes the remembered state back through setListState now that the views and adapter
        // exist.
        setListState(mListState);

        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(TOP_MARGIN, mTopMargin);
        outState.putBoolean(SHOW_FILTER, mShowFilter);
    }

    @OnClick(R.id.overlay_error_button_action)
    final void onRetryClick() {
        setListState(ListState.LOADING);
        fetchData();
    }

    @OnClick(R.id.filter_button)
    protected void onFilterClick() {
    }

    @Override
    public final void onRefresh() {
        fetchData();
    }

    @OnClick(R.id.button_facebook_connect)
    final void onFacebookClicked() {
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.HOME, Analytics.GAAction.CONNECT_FB, "Friends", null);
        FacebookUtils.connectToFacebook(getActivity());
    }

    @OnClick(R.id.button_discover_events)
    final void onDiscoverClicked() {
        startActivity(ScreenBuilder.mainActivity(getActivity()));
        if (launchDiscoveryGaLabel() != null) {
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.PROFILE, Analytics.GAAction.DISCOVER_EVENTS, launchDiscoveryGaLabel(), null);
        }
    }

    /**
     * Package-private, so only subclasses in this package can implement it; it runs once per view
     * creation, after the views are bound.
     */
    abstract void connectAdapter();

    public abstract void fetchData();

    protected String launchDiscoveryGaLabel() {
        return null;
    }

    /**
     * Without a parent fragment the delta is silently dropped; a parent that does not implement
     * the listener only gets a log line.
     */
    private void onScrolled(int dy) {
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof ViewPagerListFragmentListener) {
                ((ViewPagerListFragmentListener) getParentFragment()).onViewPagerListScrolled(this, dy);
            } else {
                ELog.i(TAG, "parent fragment doesn't implement ViewPagerListFragmentListener");
            }
        }
    }

    /**
     * Changes only the top padding and keeps the other three sides; a null view is ignored, since
     * this can run before the views are bound.
     */
    private void setViewPadding(View view, int topPadding) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Safe to call before the view exists: the value is stored and onCreateCommonView applies it.
     * With a margin of 200 px and a spinner offset of 40 px, the refresh spinner starts at 160 and
     * ends at 240. The list scrolls back to the top only when row 0 is currently laid out, since
     * getTopOfFirstView returns -1 otherwise.
     */
    public void setTopMargin(int topMargin) {
        mTopMargin = topMargin;

        setViewPadding(mRecyclerView, mTopMargin);
        setViewPadding(mEmptyView, mTopMargin);
        setViewPadding(mLoadingOverlay, mTopMargin);
        setViewPadding(mErrorLayout, mTopMargin);

        if (mSwipeRefreshLayout != null && mTopMargin > 0) {
            final int coloredSpinnerOffset = getResources().getDimensionPixelSize(R.dimen.view_pager_swipe_refresh_offset);
            mSwipeRefreshLayout.setProgressViewOffset(false, mTopMargin - coloredSpinnerOffset, mTopMargin + coloredSpinnerOffset);
        }

        if (getTopOfFirstView() >= 0) {
            scrollToTop();
        }
    }

    /**
     * Short form that hides both the Facebook and the discover button.
     */
    public void setEmptyState(@DrawableRes int imageResId, String title, String subTitle) {
        setEmptyState(imageResId, title, subTitle, false, false);
    }

    public void setEmptyState(@DrawableRes int imageResId, String title, String subTitle, boolean showFacebookButton, boolean showDiscoverButton) {
        // Does nothing until all six views are bound. An image id of 0 hides both the empty image
        // and the error image, and a null title or subtitle hides that text view.
        if (mEmptyImage != null && mEmptyTitle != null && mEmptySubTitle != null && mFacebookButton != null && mDiscoverButton != null && mErrorImage != null) {
            if (imageResId == 0) {
                mEmptyImage.setVisibility(View.GONE);
                mErrorImage.setVisibility(View.GONE);
            } else {
                mEmptyImage.setVisibility(View.VISIBLE);
                mEmptyImage.setImageResource(imageResId);
                mErrorImage.setVisibility(View.VISIBLE);
            }

            if (title == null) {
                mEmptyTitle.setVisibility(View.GONE);
            } else {
                mEmptyTitle.setVisibility(View.VISIBLE);
                mEmptyTitle.setText(title);
            }

            if (subTitle == null) {
                mEmptySubTitle.setVisibility(View.GONE);
            } else {
                mEmptySubTitle.setVisibility(View.VISIBLE);
                mEmptySubTitle.setText(subTitle);
            }

            mFacebookButton.setVisibility(showFacebookButton ? View.VISIBLE : View.GONE);
            mDiscoverButton.setVisibility(showDiscoverButton ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the top edge of row 0 minus its top layout margin, such as 200 - 8 = 192. It returns
     * -1 when there is no list or row 0 is not laid out, and it can also be negative when row 0 is
     * partly scrolled above the top.
     */
    public int getTopOfFirstView() {
        int offset = -1;

        if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
            View view = mRecyclerView.getLayoutManager().findViewByPosition(0);
            if (view != null) {
                offset = view.getTop() - ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin;
            }
        }

        return offset;
    }

    /**
     * Acts only while row 0 sits below the top edge. The offset is reduced by the list's top
     * padding because scrollToPositionWithOffset measures from the padded edge: a target of 300
     * with 200 px of padding scrolls to offset 100. The cast relies on the LinearLayoutManager
     * installed in onCreateCommonView.
     */
    public void setTopOfFirstView(final int topOfFirstView) {
        if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null && getActivity() != null) {
            int position = getTopOfFirstView();
            if (position > 0) {
                LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                lm.scrollToPositionWithOffset(0, topOfFirstView - mRecyclerView.getPaddingTop());
            }
        }
    }

    public void scrollToTop() {
        if (mRecyclerView != null && getActivity() != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @NonNull
    public ListState getListState() {
        return mListState;
    }

    /**
     * A repeated LOADING is ignored. The state is stored even when the views are absent, so it is
     * applied at the next view creation. All overlays are hidden and the spinner stopped first, so
     * exactly one overlay, or none for INIT and RESULTS, is left visible.
     */
    public final void setListState(@NonNull ListState listState) {
        if (mListState == ListState.LOADING && listState == ListState.LOADING) {
            // already loading, nothing to change
            return;
        }
        mListState = listState;

        // the views only exist once onCreateCommonView has run
        if (mEmptyView != null && mLoadingOverlay != null && mErrorLayout != null && mSwipeRefreshLayout != null && mRecyclerView != null) {
            mEmptyView.setVisibility(View.GONE);
            mLoadingOverlay.setVisibility(View.GONE);
            mErrorLayout.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            switch (listState) {
                case INIT:
                    break;
                case ERROR:
                    mErrorLayout.setVisibility(View.VISIBLE);
                    break;
                case LOADING:
                    mLoadingOverlay.setVisibility(View.VISIBLE);
                    break;
                case EMPTY:
                    mEmptyView.setVisibility(View.VISIBLE);
                    break;
                case RESULTS:
                    if (mRecyclerView.getAdapter() != null) {
                        // refresh list
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Implemented by a parent fragment that wants the vertical scroll delta of each child list.
     */
    public interface ViewPagerListFragmentListener {
        void onViewPagerListScrolled(ViewPagerListFragment fragment, int dy);
    }

    /**
     * The flag is stored even without views. Showing the filter sets the list's bottom padding
     * from a dimension resource, while hiding it only hides the wrapper and leaves that padding as
     * it was.
     */
    public void setShowFilter(boolean showFilter) {
        mShowFilter = showFilter;

        if (mFilterButton != null && mFilterWrapper != null && mRecyclerView != null) {
            mFilterWrapper.setVisibility(mShowFilter ? View.VISIBLE : View.GONE);
            if (mShowFilter) {
                mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), mRecyclerView.getPaddingTop(), mRecyclerView.getPaddingRight(), getResources().getDimensionPixelSize(R.dimen.view_pager_filter_bottom_padding));
            }
        }
    }
}
