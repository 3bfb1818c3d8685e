/*
 * Shows every stored event category as a tile in a grid and lets the user toggle which ones
 * interest them. The selected category ids are read from settings in onCreate, toggled on tap,
 * sorted by category order, written back to settings and announced with a CategoriesUpdated post.
 * The category list comes from the local category DAO. onResume asks the server for fresh data,
 * and the ServerDataFetched handler reloads the list, refreshes the adapter and switches between
 * content and error states. Analytics events are tagged as onboarding or profile depending on the
 * parent fragment's first-run flag.
 */
package com.callevik.attendee.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.components.DiscoveryPersonalizeTile;
import com.callevik.shared.database.EventCategoryDao;
import com.callevik.shared.networktasks.ServerDataNetworkTask;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.objects.Taxonomy;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.EventBusHelper;
import com.callevik.shared.utilities.SettingsUtils;
import com.callevik.shared.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiscoveryPersonalizeListFragment extends StatefulSublistFragment {
	/**
	 * Ids of the selected categories. It is a new list built from the settings value, so taps
	 * change only this copy until onGridItemClick writes it back.
	 */
	ArrayList<String> mSelected;
	/**
	 * Set when the view is built and replaced after each server fetch. The adapter reads this
	 * field directly, so any new list has to be followed by notifyDataSetChanged.
	 */
	List<EventCategory> mCategories;

	/**
	 * Holds one category tile; mCategoryId records which category the tile shows and is set on
	 * each bind.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public String mCategoryId;
		public ViewHolder(Context context) {
			super(new DiscoveryPersonalizeTile(context));
		}

		public void showTile(EventCategory category, int position, boolean isSelected) {
			this.mCategoryId = category.getCategoryId();
			((DiscoveryPersonalizeTile)itemView).showCategory(category, isSelected);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSelected = new ArrayList<>(SettingsUtils.discoveryCategories(getActivity()));
	}

	@Override
	public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
		View theView = super.onCreateCommonView(inflater, container);

		if(mBinding != null) {
			int gridPadding = (int)getResources().getDimensionPixelSize(R.dimen.card_list_padding);
			mBinding.recyclerview.setPadding(gridPadding, gridPadding, gridPadding, gridPadding);

			// grid of category tiles, column count depends on the screen
			int colCount = Taxonomy.numberOfColumnsForScreen(getActivity(), false);
			RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), colCount);
			mBinding.recyclerview.setLayoutManager(gridLayoutManager);
			mBinding.stateLayout.setBackgroundColor(getColor(R.color.rare));

			// Loaded before the adapter is attached so getItemCount has a list to count; it may be
			// empty until the first server fetch completes.
			mCategories = EventCategoryDao.getDao(getActivity()).allCategories();
			mBinding.recyclerview.setAdapter(new RecyclerView.Adapter<ViewHolder>() {

				@Override
				public int getItemCount() {
					return mCategories.size();
				}

				@Override
				public void onBindViewHolder(final ViewHolder holder, final int position) {
					EventCategory category = mCategories.get(position);
					// Selection is looked up by id on every bind, so rebinding after a fetch keeps
					// each tile in step with mSelected.
					boolean isSelected = mSelected.contains(category.getCategoryId());
					holder.showTile(category, position, isSelected);
					// getAdapterPosition is read at click time rather than using the bound
					// position, so the click maps to the row the tile holds now.
					holder.itemView.setOnClickListener(v -> onGridItemClick(v, holder.getAdapterPosition()));
				}

				@Override
				public DiscoveryPersonalizeListFragment.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
					return new DiscoveryPersonalizeListFragment.ViewHolder(parent.getContext());
				}
			});

			mBinding.swipeRefreshLayout.setEnabled(false); // no swipe to refresh here
		}

		return theView;
	}

	/**
	 * Left empty because swipe to refresh is disabled for this list.
	 */
	@Override
	public void onRefresh() { }

	public void fetchData() {
		// Skipped when no activity is attached, because the fetch is started with the activity as
		// its context.
		if (this.getActivity() != null) {
			ServerDataNetworkTask.fetchServerData(this.getActivity(), false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// First pass: shows loading or content and starts a fetch; the fetch reply calls this
		// again with false.
		maybeLoadingState(true);
	}

	/**
	 * With no categories, the first call shows loading and fetches; a later call (after a fetch)
	 * shows an error with retry. With categories, content is shown and on the first call a server
	 * fetch still runs to update them.
	 */
	void maybeLoadingState(boolean first) {
		if(mBinding != null) {
			if (mCategories.isEmpty()) {
				if (first) {
					mBinding.stateLayout.showLoadingState();
					// first is true in this branch, so the delay is 0 ms and the fetch runs after
					// the loading state is set.
					new Handler().postDelayed(() -> fetchData(), first ? 0 : 1000);
				} else {
					// Categories are still empty after a fetch, so the error state is shown and
					// its click handler fetches again.
					mBinding.stateLayout.showErrorState(v -> fetchData());
				}
			} else {
				mBinding.stateLayout.showContentState();

				if (first) {
					ServerDataNetworkTask.fetchServerData(getActivity(), false);
				}
			}
		}
	}

	/**
	 * Runs for each finished server data fetch. It reloads categories from the DAO, rebinds the
	 * tiles, then calls maybeLoadingState(false), so an empty result shows the error state instead
	 * of fetching again.
	 */
	public void onEventMainThread(ServerDataNetworkTask.ServerDataFetched response) {
		mCategories = EventCategoryDao.getDao(getActivity()).allCategories();
		mBinding.recyclerview.getAdapter().notifyDataSetChanged();

		maybeLoadingState(false);
	}

	/**
	 * Toggles the category at position. If its id is already selected, the id is removed, the tile
	 * is deactivated and UNSET_INTEREST is logged; otherwise the id is added and SET_INTEREST is
	 * logged.
	 */
	void onGridItemClick(View theView, int position) {
		EventCategory category = mCategories.get(position);
		boolean isSelected = mSelected.contains(category.getCategoryId());

		if(isSelected)
			mSelected.remove(category.getCategoryId());
		else
			mSelected.add(category.getCategoryId());

		theView.setActivated(!isSelected);
		ViewUtils.bounceOnTapAnimation(theView, 1.1f);

		Analytics.GACategory gaCategory = this.firstRun() ? Analytics.GACategory.ONBOARDING : Analytics.GACategory.PROFILE;
		Analytics.GAAction gaAction = (isSelected ? Analytics.GAAction.UNSET_INTEREST : Analytics.GAAction.SET_INTEREST);

		Analytics.logGAEvent(getActivity(), gaCategory, gaAction, category.getShortName(), null);

		// Keeps the saved list in category display order by comparing each id's category getOrder
		// from the DAO. For example, orders 5 and 2 give 3, so the order-2 id comes first. An id
		// with no stored category on the left sorts ahead.
		Collections.sort(mSelected, (lhs, rhs) -> {
			EventCategory catLeft = EventCategoryDao.getDao(getActivity()).categoryWithId(lhs);
			EventCategory catRight = EventCategoryDao.getDao(getActivity()).categoryWithId(rhs);

			if(catLeft == null)
				return -1;
			if(catRight == null)
				return +1;

			return catLeft.getOrder() - catRight.getOrder();
		});

		// Settings are written on every tap, so the selection persists without a separate save
		// step.
		SettingsUtils.setDiscoveryCategories(getActivity(), mSelected);

		EventBusHelper.getEventBus().post(new CategoriesUpdated());
	}

	/**
	 * True only when the parent is a DiscoveryPersonalizeFragment whose mFirstRun is set; any
	 * other parent, or none, counts as not first run.
	 */
	boolean firstRun() {
		Fragment parent = this.getParentFragment();

		if(parent instanceof DiscoveryPersonalizeFragment) {
			DiscoveryPersonalizeFragment discoveryPersonalizeFragment = (DiscoveryPersonalizeFragment)parent;
			return discoveryPersonalizeFragment.mFirstRun;
		}

		return false;
	}

	/**
	 * Carries no data; the new selection is only available from settings.
	 */
	public static class CategoriesUpdated {}
}
