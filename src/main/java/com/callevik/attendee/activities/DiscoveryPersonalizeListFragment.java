/*
 * Shows every event category from the local store as a grid of tiles and lets the user toggle each
 * one as a discovery interest. The chosen category ids start from the saved discovery categories
 * and are kept in mSelected. After every tap that list is sorted by each category's order, saved
 * back and announced with a CategoriesUpdated event. While the store holds no categories the list
 * shows a loading state and asks the server for data. Each ServerDataFetched event reloads the
 * categories, refreshes the adapter and checks the state again, so an empty store is retried after
 * a one-second delay.
 */
package com.callevik.attendee.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.components.DiscoveryPersonalizeTile;
import com.callevik.attendee.database.EventCategory;
import com.callevik.attendee.database.EventCategoryDao;
import com.callevik.attendee.networktasks.ServerDataNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.ResUtils;
import com.callevik.attendee.utils.Taxonomy;
import com.callevik.shared.utils.ViewUtils;
import com.callevik.utilities.EventBusHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This is a one-off list to handle category choices when shown for Onboarding or Discovery Settings
 */
public class DiscoveryPersonalizeListFragment extends ViewPagerListFragment {

    public static final transient String TAG = DiscoveryPersonalizeListFragment.class.getName();

    /**
     * Categories in the order allCategories returns them; adapter positions and click positions
     * index into this list. It stays null until connectAdapter or the fetch event assigns it, and
     * maybeLoadingState relies on it being set.
     */
    List<EventCategory> mCategories;
    private EventCategoryDao mDao;
    /**
     * Ids of the chosen categories, copied into a new list so toggling edits this copy rather than
     * the list the saved categories came from.
     */
    ArrayList<String> mSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDao = EventCategoryDao.getDao(getActivity());
        mSelected = new ArrayList<>(ActivityUtils.discoveryCategories(getActivity()));
    }

    @Override
    void connectAdapter() {
        // Without both views nothing can be configured, so the grid is left without an adapter.
        if(mRecyclerView == null || mSwipeRefreshLayout == null) {
            return;
        }

        int cols = Taxonomy.numberOfColumnsForScreen(getActivity(), false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), cols));
        final int padding = getResources().getDimensionPixelSize(R.dimen.card_list_padding);
        // Only left, right and bottom padding change; for example a card padding of 16 and an
        // existing bottom of 8 give sides of 16 and a bottom of 24.
        mRecyclerView.setPadding(padding, mRecyclerView.getPaddingTop(), padding, mRecyclerView.getPaddingBottom() + padding);

        mRecyclerView.setBackgroundColor(ResUtils.getColor(getActivity(), R.attr.colorRare));

        // Categories are read from the store synchronously while the adapter is attached.
        mCategories = mDao.allCategories();

        mRecyclerView.setAdapter(new RecyclerView.Adapter<ViewHolder>() {

            @Override
            public int getItemCount() {
                return mCategories.size();
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                //Get data
                EventCategory category = mCategories.get(position);
                // A tile is shown as selected when its category id is in mSelected.
                boolean selected = mSelected.contains(category.getCategoryId());

                //Update UI
                holder.showTile(category, position, selected);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is captured at bind time; a later notifyDataSetChanged
                        // rebinds the holder and replaces the listener.
                        onGridItemClick(view, position);
                    }
                });

                if(mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                    //Only the top row gets padding
                    if (position < ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount()) {
                        holder.itemView.setPadding(0, padding, 0, 0);
                    } else {
                        // Holders are recycled, so padding left by an earlier top-row binding has
                        // to be cleared.
                        holder.itemView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        });
        // Pull-to-refresh is off; new data only comes in through the server data event.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void fetchData() {
        if (getActivity() != null) {
            ServerDataNetworkTask.fetchServerData(getActivity(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first call fetches at once when the store is empty, and still fetches once when
        // categories are already present.
        maybeLoadingState(true);
    }

    /**
     * Chooses LOADING or RESULTS from whether mCategories is empty. When empty it schedules
     * fetchData, with no delay on the first call and 1000 ms after a fetch event, so retries are
     * spaced one second apart.
     */
    void maybeLoadingState(boolean firstTime) {
        if(getActivity() != null) {
            if (mCategories.isEmpty()) {
                setListState(ListState.LOADING);
                // A Handler created without a Looper posts to the current thread's looper; both
                // callers run on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchData();
                    }
                }, firstTime ? 0 : 1000);
            } else {
                setListState(ListState.RESULTS);
                //We still fetch even when categories are present, on the first call only
                if (firstTime) {
                    ServerDataNetworkTask.fetchServerData(getActivity(), false);
                }
            }
        }
    }

    //EventBus method
    @SuppressWarnings("unused")
    public void onEventMainThread(final ServerDataNetworkTask.ServerDataFetched response) {
        // Reloads from the store because the server response has been written there, then rebinds
        // every tile.
        mCategories = mDao.allCategories();
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
        // Passing false means a store that is still empty is fetched again after the delay instead
        // of immediately.
        maybeLoadingState(false);
    }

    /**
     * Toggles the tapped category, updates the tile's activated state with a bounce, and logs the
     * change. It then sorts and saves the whole selection and posts CategoriesUpdated.
     */
    void onGridItemClick(final View view, final int position) {
        EventCategory category = mCategories.get(position);
        boolean selected = mSelected.contains(category.getCategoryId());

        if (selected) {
            // The id is a String, so this calls remove(Object) and not the index-based
            // remove(int).
            mSelected.remove(category.getCategoryId());
        } else {
            // Ids are only added when absent, so a tap never adds a duplicate.
            mSelected.add(category.getCategoryId());
        }

        view.setActivated(!selected);
        ViewUtils.bounceOnTapAnimation(view, 1.1f);

        Analytics.GACategory gaCategory =
                firstRun() ? Analytics.GACategory.ONBOARDING : Analytics.GACategory.PROFILE;
        // The action reflects the state before the tap: tapping a selected tile logs
        // UNSET_INTEREST.
        Analytics.GAAction action =
                selected ? Analytics.GAAction.UNSET_INTEREST : Analytics.GAAction.SET_INTEREST;
        Analytics.logGAEvent(getActivity(), gaCategory, action, category.getShortName(), null);

        // Sorts ascending by category order; for orders 5 and 2 the difference is 3, so the id
        // with order 2 comes first. Ids not found in the store compare as smaller.
        Collections.sort(mSelected, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                EventCategory k1 = mDao.categoryWithId(lhs);
                EventCategory k2 = mDao.categoryWithId(rhs);
                return k1 == null ? -1 : k2 == null ? 1 : k1.getOrder() - k2.getOrder();
            }
        });
        // The full sorted list is saved on every tap, and CategoriesUpdated is posted only after
        // that.
        ActivityUtils.setDiscoveryCategories(getActivity(), mSelected);

        EventBusHelper.getEventBus().post(new CategoriesUpdated());
    }

    /**
     * True only when the parent fragment is a DiscoveryPersonalizeFragment whose mFirstRun is set;
     * with no parent it is false.
     */
    boolean firstRun() {
        return getParentFragment() instanceof DiscoveryPersonalizeFragment
                && ((DiscoveryPersonalizeFragment)getParentFragment()).mFirstRun;

    }

    /**
     * Each holder wraps a new DiscoveryPersonalizeTile as its item view; showTile records the
     * category id and passes the category and selection state to the tile.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(Context context) {
            super(new DiscoveryPersonalizeTile(context));
        }

        public String mCategoryId;

        public void showTile(EventCategory category, int position, boolean selected) {
            mCategoryId = category.getCategoryId();
            ((DiscoveryPersonalizeTile)itemView).showCategory(category, selected);
        }
    }

    /**
     * Marker event with no data, posted after each toggle once the selection is saved.
     */
    public static class CategoriesUpdated {

    }
}
