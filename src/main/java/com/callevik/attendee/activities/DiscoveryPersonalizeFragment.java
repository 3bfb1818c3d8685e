/*
 * Shows the interest-category personalization screen, either in first-run form (header shown,
 * toolbar hidden) or as a settings page. A child list fragment handles the picking, and each
 * CategoriesUpdated event refreshes a progress bar and subtitle from the current count of selected
 * categories. Back and the Complete button both mark the categories as seen and leave the screen.
 */
package com.callevik.attendee.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;

import java.util.List;

public class DiscoveryPersonalizeFragment extends CommonFragment {
	public static final transient String TAG = DiscoveryPersonalizeFragment.class.getName();
	/**
	 * Argument key read in onCreate; getArguments() is not null-checked there, so this fragment
	 * needs arguments to be created.
	 */
	public static final String FIRST_RUN = "first_run";

	@Nullable
	@InjectView(R.id.toolbar) Toolbar mToolbar;
	@Nullable
	@InjectView(R.id.discovery_personalize_header) View mFirstRunHeader;
	@Nullable
	@InjectView(R.id.discovery_personalize_progress) ProgressBar mProgress;
	@Nullable
	@InjectView(R.id.discovery_personalize_subtitle) TextView mSubtitle;
	@Nullable
	@InjectView(R.id.button_personalize_complete) View mCompleteButton;

	/**
	 * This is the bar's maximum; a ProgressBar clamps larger values, so 8 selections show the same
	 * full bar as 6.
	 */
	static final transient int PROGRESS_MAX_COUNT = 6;

	boolean mFirstRun;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFirstRun = getArguments().getBoolean(FIRST_RUN);
	}

	@Override
	public void onFirstOpen() {
		super.onFirstOpen();

		if (mFirstRun) {
			Analytics.logGAEvent(getActivity(), Analytics.GACategory.ONBOARDING, Analytics.GAAction.INTERESTS, null, null);
		} else {
			Analytics.logGAEvent(getActivity(), Analytics.GACategory.PROFILE, Analytics.GAAction.INTERESTS, null, null);
		}
	}

	@NonNull
	protected List<String> getSelected() {
		return ActivityUtils.discoveryCategories(getActivity());
	}

	@Override
	public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
		View view = inflater.inflate(R.layout.discovery_personalize_fragment, container, false);
		ButterKnife.inject(this, view);

		setToolbar(mToolbar, mFirstRun);
		setActionBarTitle(R.string.discovery_personalize_settings_link);

		// The header and the toolbar are always shown opposite each other, depending on mFirstRun.
		mFirstRunHeader.setVisibility(mFirstRun ? View.VISIBLE : View.GONE);
		mToolbar.setVisibility(mFirstRun ? View.GONE : View.VISIBLE);

		updateProgress();

		getChildFragmentManager().beginTransaction()
				.replace(R.id.fragment_content, ViewPagerListFragment.createInstance(DiscoveryPersonalizeListFragment.class, 0, getReferrer()))
				.commit();

		return view;
	}

	public void onEventMainThread(DiscoveryPersonalizeListFragment.CategoriesUpdated event) {
		updateProgress();
	}

	@Override
	public void onBackPressed() {
		done();
	}

	@OnClick(R.id.button_personalize_complete)
	public void onCompletePressed() {
		done();
	}

	/**
	 * Both exits go through here, so leaving by either way records that the categories screen was
	 * seen.
	 */
	void done() {
		ActivityUtils.setHasSeenDiscoveryCategories(getActivity(), true);
		goBack();
	}

	void updateProgress() {
		if (mProgress != null && mSubtitle != null) {
			mProgress.setMax(PROGRESS_MAX_COUNT);
			mProgress.setProgress(getSelected().size());

			// For example, a count of 0 shows the default subtitle, 1 shows the single-selection
			// text, and 3 shows the plural text formatted with 3.
			if (getSelected().isEmpty()) {
				mSubtitle.setText(R.string.discovery_personalize_subtitle);
			} else if (getSelected().size() == 1) {
				mSubtitle.setText(getString(R.string.discovery_personalize_subtitle_selected_single));
			} else {
				mSubtitle.setText(getString(R.string.discovery_personalize_subtitle_selected, getSelected().size()));
			}
		}
	}
}
