/*
 * Lets the user pick event categories of interest from a three-column grid of tiles and saves the
 * picks through SettingsUtils on every tap. Categories come from the local EventCategoryDao. If
 * none are stored, a loading state appears and a server-data fetch starts; the ServerDataFetched
 * callback then reloads the categories and shows either the grid or an error with retry. mSelected
 * is the in-memory list that taps toggle, while the progress bar and subtitle read the saved list
 * back through getSelected. The first-run argument chooses between showing a header and showing a
 * toolbar.
 */
package com.callevik.attendee.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.components.DiscoveryPersonalizeTile;
import com.callevik.attendee.databinding.DiscoveryPersonalizeFragmentBinding;
import com.callevik.shared.database.EventCategoryDao;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.networktasks.ServerDataNetworkTask;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.GsonParcelable;
import com.callevik.shared.utilities.SettingsUtils;
import com.callevik.shared.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryPersonalizeFragment extends CommonDataBindingFragment<DiscoveryPersonalizeFragmentBinding, GsonParcelable> {
    /**
     * Argument key; when absent, Bundle.getBoolean yields false, so the screen uses its
     * non-first-run layout.
     */
    public static final String FIRST_RUN = "first_run";

    boolean mFirstRun;
    /**
     * Working list of selected category ids; after every toggle the whole list is written back to
     * settings.
     */
    ArrayList<String> mSelected;
    /**
     * Rows shown by the adapter, in the order the DAO returns them; replaced whenever server data
     * arrives.
     */
    List<EventCategory> mCategories;
    /**
     * Maximum of the progress bar; ProgressBar clamps progress to its max, so more than six picks
     * leave the bar full.
     */
    static final transient int PROGRESS_MAX_COUNT = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment needs an arguments bundle even when
        // FIRST_RUN is not set.
        mFirstRun = getArguments().getBoolean(FIRST_RUN);
        // Copied into a list this fragment owns, so add and remove in onGridItemClick act on the
        // copy rather than on what SettingsUtils returned.
        mSelected = new ArrayList<>(SettingsUtils.discoveryCategories(getActivity()));
        // Loaded once at creation; an empty list sends maybeLoadingState down its loading or error
        // path.
        mCategories = EventCategoryDao.getDao(getActivity()).allCategories();
    }

    @Override
    public void onStart() {
        super.onStart();
        logGAEvent(Analytics.GAAction.INTERESTS);
    }

    @NonNull
    protected List<String> getSelected() {
        // Reads the stored list, not mSelected; onGridItemClick saves before calling
        // updateProgress, so the two agree there.
        return SettingsUtils.discoveryCategories(getActivity());
    }

    @NonNull
    @Override
    protected DiscoveryPersonalizeFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        DiscoveryPersonalizeFragmentBinding binding = DiscoveryPersonalizeFragmentBinding.inflate(inflater, container, false);
        setToolbar(binding.toolbar);
        setActionBarTitle(R.string.discovery_personalize_settings_link);

        // Example: first run shows the header and hides the toolbar; otherwise the reverse.
        binding.header.setVisibility(mFirstRun ? View.VISIBLE : View.GONE);
        binding.toolbar.setVisibility(!mFirstRun ? View.VISIBLE : View.GONE);

        // mBinding is still unset while the binding is being built, so this call does nothing here
        // and progress first shows in onResume.
        updateProgress();

        binding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        int side = getResources().getDimensionPixelSize(R.dimen.card_list_padding);
        binding.recyclerview.setPadding(side, side, side, side);
        // Three tiles per row.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerview.setAdapter(new Adapter());

        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always passes true, so every resume either starts a fetch (no categories) or
        // shows the grid and refreshes in the background.
        maybeLoadingState(true);
        updateProgress();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Does nothing while detached from an activity.
     */
    public void fetchData() {
        if(getActivity() != null) {
            ServerDataNetworkTask.fetchServerData(getActivity(), false);
        }
    }

    /**
     * firstTime is true from onResume and false after a ServerDataFetched event. Empty and true
     * gives the loading state plus a fetch; empty and false gives an error whose retry fetches
     * again; non-empty shows the grid. Nothing happens before the binding exists.
     */
    void maybeLoadingState(boolean firstTime) {
        if(mBinding != null) {
            if(mCategories.isEmpty()) {
                if (firstTime) {
                    mBinding.stateLayout.showLoadingState();
                    // A zero delay still defers the fetch to a later pass of the main-thread
                    // message queue instead of running it inside onResume.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchData();
                        }
                    }, 0);
                } else {
                    mBinding.stateLayout.showErrorState(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fetchData();
                        }
                    });
                }
            } else {
                mBinding.stateLayout.showContentState();
                mBinding.recyclerview.getAdapter().notifyDataSetChanged();
                // Categories already on hand are shown at once and, on the first call, refreshed
                // quietly in the background.
                if (firstTime) {
                    ServerDataNetworkTask.fetchServerData(getActivity(), false);
                }
            }
        }
    }

    /**
     * Passing false means an empty result after a fetch shows the error state rather than starting
     * another fetch automatically.
     */
    public void onEventMainThread(ServerDataNetworkTask.ServerDataFetched response) {
        mCategories = EventCategoryDao.getDao(getActivity()).allCategories();
        maybeLoadingState(false);
    }

    /**
     * Toggles one category. Example: an unselected id is added, the tile is activated,
     * SET_INTEREST is logged with the short name, the list is saved and the progress is refreshed.
     */
    void onGridItemClick(View v, EventCategory category) {
        boolean selected = mSelected.contains(category.getCategoryId());
        if(selected) {
            // The list holds Strings, so this resolves to remove(Object) and drops the first
            // matching id, not an index.
            mSelected.remove(category.getCategoryId());
        } else {
            mSelected.add(category.getCategoryId());
        }
        // Activated state mirrors the new selection, the opposite of the state read before the
        // toggle.
        v.setActivated(!selected);
        ViewUtils.bounceOnTapAnimation(v, 1.1f);
        logGAEvent(selected ? Analytics.GAAction.UNSET_INTEREST : Analytics.GAAction.SET_INTEREST, category.getShortName());
        SettingsUtils.setDiscoveryCategories(getActivity(), mSelected);
        updateProgress();
    }

    void updateProgress() {
        if(mBinding != null) {
            mBinding.progress.setMax(PROGRESS_MAX_COUNT);
            // Example: two saved picks give progress 2 of 6 and the plural subtitle formatted with
            // 2; one pick uses the single-item text.
            mBinding.progress.setProgress(getSelected().size());
            if (getSelected().isEmpty()) {
                mBinding.subtitle.setText(R.string.discovery_personalize_subtitle);
            } else if (getSelected().size() == 1) {
                mBinding.subtitle.setText(getString(R.string.discovery_personalize_subtitle_selected_single));
            } else {
                mBinding.subtitle.setText(getString(R.string.discovery_personalize_subtitle_selected, getSelected().size()));
            }
        }
    }

    /**
     * Inner (non-static) so it can read mCategories and mSelected directly; its count follows
     * mCategories, which is reassigned before notifyDataSetChanged.
     */
    class Adapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final EventCategory category = mCategories.get(position);
            // Tile highlight comes from mSelected, so recycled tiles show the current selection
            // after a rebind.
            holder.showTile(category, mSelected.contains(category.getCategoryId()));
            // The listener captures the category bound at this position; each rebind replaces it
            // with one for the new category.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGridItemClick(v, category);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCategories.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public String mCategoryId;

        public ViewHolder(Context context) {
            // The tile view is built in code instead of being inflated from a layout.
            super(new DiscoveryPersonalizeTile(context));
        }

        public void showTile(EventCategory category, boolean active) {
            mCategoryId = category.getCategoryId();
            ((DiscoveryPersonalizeTile) itemView).showCategory(category, active);
        }
    }
}
