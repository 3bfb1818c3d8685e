/*
 * Runs the discovery home screen: a tabbed pager of recommended, popular and friends channels for
 * one discovery location, with a location picker, a map shortcut and first-run screens. The
 * location is read from shared preferences in onCreate and again whenever the picker returns a
 * result or a Location event reports a change. locationChanged rebuilds the channel list and pager
 * adapter, starts a background geocode when needed, then refreshes the menu and calls render.
 * render swaps the state layout between loading, empty and content views. The tab listener and the
 * pager adapter both read the shared mPageTypes list by position, so the list must be replaced
 * before a new adapter is attached.
 */
package com.callevik.attendee.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.activities.MainActivity;
import com.callevik.attendee.channels.DiscoveryChannel;
import com.callevik.attendee.channels.DiscoveryFriendsChannel;
import com.callevik.attendee.channels.DiscoveryPopularChannel;
import com.callevik.attendee.channels.DiscoveryRecommendedChannel;
import com.callevik.attendee.databinding.DiscoveryFragmentBinding;
import com.callevik.attendee.objects.DiscoveryLocation;
import com.callevik.attendee.objects.SearchParameters;
import com.callevik.attendee.utilities.FacebookUtils;
import com.callevik.attendee.utilities.FusedLocationProvider;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.GsonParcelable;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.SettingsUtils;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiscoveryFragment extends CommonDataBindingFragment<DiscoveryFragmentBinding, GsonParcelable> {

	/**
	 * Bundle key for the Facebook flag; a saved value overrides the live login check made in
	 * onCreate.
	 */
	private static final String CONNECTED_TO_FACEBOOK = "mWasConnectedToFacebook";
	public static final String CHANNEL = "channel";

	/**
	 * Null means no location is known yet: render shows a spinner or an empty state, the map item
	 * is disabled and locationChanged builds nothing.
	 */
	@Nullable
	DiscoveryLocation mLocation;
	/**
	 * Starts empty, so the first adapter has zero pages; onResume treats a zero count as "channels
	 * never built". locationChanged replaces the whole list with a fixed-size, three-element one.
	 */
	List<DiscoveryChannel> mPageTypes = new ArrayList<>();
	/**
	 * Attached in createBinding only; locationChanged attaches a fresh adapter, but this one still
	 * reports its count from the shared mPageTypes.
	 */
	private DiscoveryPagerManager mPagerManager;
	boolean mWasConnectedToFacebook = false;

	@Override public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setGACategory(Analytics.GACategory.HOME);

		mLocation = DiscoveryLocation.fromSharedPreferences(getActivity());
		mPagerManager = new DiscoveryPagerManager(getChildFragmentManager());
		mWasConnectedToFacebook = FacebookUtils.isLoggedInToFacebook();

		// A restored state wins over the current login status, so the flag keeps the value it had
		// before recreation.
		if (savedInstanceState != null) {
			mWasConnectedToFacebook = savedInstanceState.getBoolean(CONNECTED_TO_FACEBOOK);
		}
	}

	@Override public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(CONNECTED_TO_FACEBOOK, mWasConnectedToFacebook);
	}

	@NonNull @Override protected DiscoveryFragmentBinding createBinding(
		final LayoutInflater inflater,
		final ViewGroup container
	) {
		DiscoveryFragmentBinding binding = DiscoveryFragmentBinding.inflate(inflater, container, false);

		setToolbar(binding.toolbar);

		ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout, (view, insets) -> ViewCompat.onApplyWindowInsets(view, insets));

		binding.viewPager.setAdapter(mPagerManager);
		// Passing true makes the tabs rebuild when the adapter's data or the pager's adapter
		// changes.
		binding.tabLayout.setupWithViewPager(binding.viewPager, true);
		binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tab positions match list indexes because the tabs are built from an adapter that
				// reads this same list.
				DiscoveryChannel channel = mPageTypes.get(tab.getPosition());
				logGAEvent(Analytics.GAAction.SELECT_CHANNEL, channel.getAnalyticsCode());
				logGAScreen("Discovery" + channel.getAnalyticsCode());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		// The drawable is wrapped before tinting so the tint goes through the compat layer on
		// older platform versions.
		Drawable reveal = DrawableCompat.wrap(ContextCompat.getDrawable(getActivity(), R.drawable.arrow_drop_down));
		DrawableCompat.setTint(reveal, Color.WHITE);
		binding.location.setCompoundDrawables(null, null, reveal, null);
		binding.location.setOnClickListener(v -> ScreenBuilder.untyped(DiscoveryLocationFragment.class)
			.setGaCategory(Analytics.GACategory.HOME)
			.openForResult(getActivity(), CallevikConstants.RequestCode.DISCOVERY_LOCATION));
		return binding;
	}

	@Override
	public void onCommonResultSuccess(@NonNull final CallevikConstants.RequestCode requestCode, @Nullable final Object result) {
		switch (requestCode) {
			case DISCOVERY_LOCATION: {
				// The picker returns a String. It is stored in preferences first and then read
				// back, so parsing stays in DiscoveryLocation.fromSharedPreferences.
				String location = (String)result;

				SettingsUtils.setString(getActivity(), SettingsUtils.StringKey.DISCOVERY_LOCATION, location);
				mLocation = DiscoveryLocation.fromSharedPreferences(getActivity());
				((MainActivity) getActivity()).clearDiscoveryState();
				locationChanged();
				break;
			}
			default:
				super.onCommonResultSuccess(requestCode, result);
				break;
		}
	}

	@Override public void onResume() {
		super.onResume();

		// The binding is null until the view is created, and the steps below all touch views or
		// the pager.
		if (mBinding != null) {
			render();

			// A location with no pages means one was loaded in onCreate but no change event has
			// built the channels yet.
			if (mPagerManager.getCount() == 0 && mLocation != null) {
				locationChanged();
			}

			// Logged-out users who have not seen onboarding get it once. Because of the else-if,
			// the personalize screen opens on a later resume, and it too is shown only once.
			if (!AuthUtils.isLoggedIn(getActivity()) && !SettingsUtils.getBoolean(getActivity(), SettingsUtils.BooleanKey.SEEN_ONBOARDING)) {
				SettingsUtils.setBoolean(getActivity(), SettingsUtils.BooleanKey.SEEN_ONBOARDING, true);
				ScreenBuilder.untyped(OnboardingFragment.class).open(getActivity());
			} else if (!SettingsUtils.getBoolean(getActivity(), SettingsUtils.BooleanKey.DISCOVERY_FORMATS_SEEN)) {
				SettingsUtils.setBoolean(getActivity(), SettingsUtils.BooleanKey.DISCOVERY_FORMATS_SEEN, true);
				ScreenBuilder.untyped(DiscoveryPersonalizeFragment.class)
					.putExtra("first_run", true)
					.setGaCategory(Analytics.GACategory.ONBOARDING)
					.openForResult(getActivity(), CallevikConstants.RequestCode.DISCOVERY_FORMATS);
			}

			makeGoogleApiCall(client -> {}, null);
		}
	}

	@Override public void onStop() {
		super.onStop();
		ActivityUtils.unregisterHockey(getActivity());
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.discovery_menu, menu);

		MenuItem item = menu.findItem(R.id.map_menu);
		// The map needs a location for its SearchParameters, so the item is disabled until one
		// exists.
		item.setEnabled(mLocation != null);
		ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean handled;
		switch (item.getItemId()) {
			case R.id.map_menu:
				logGAEvent(Analytics.GAAction.BROWSE_MAP);
				SearchParameters params = new SearchParameters(mLocation);
				ScreenBuilder.build(DiscoveryMapFragment.class)
						.setGaCategory(Analytics.GACategory.BROWSE_MAP)
						.setObject(params)
						.open(getActivity());
				handled = true;
				break;
			default:
				handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@SuppressWarnings("unused") public void onEventMainThread(Location location) {
		// Reloads only when there is no location yet or hasChangedGiven reports that the new fix
		// differs. An unchanged fix leaves the pager and its pages as they are.
		if (mLocation == null || mLocation.hasChangedGiven(location)) {
			mLocation = DiscoveryLocation.fromSharedPreferences(getActivity());
			locationChanged();
		}
	}

	protected void render() {
		if (mBinding != null) {
			if (mLocation == null) {
				ELog.i("mLocation is null");

				// If location services are available, a fix may still arrive, so a spinner is
				// shown. Otherwise an empty state offers the manual picker.
				if (FusedLocationProvider.isLocationServiceAvailable()) {
					mBinding.discoveryStateLayout.showLoadingState();
				} else {
					mBinding.discoveryStateLayout
						.showEmptyState(R.drawable.ic_pin_48dp,
								String.format("%s %s", getString(R.string.discovery_no_location_title), getString(R.string.discovery_no_location_subtitle)),
								getString(R.string.discovery_no_location_action),
								v -> ScreenBuilder.untyped(DiscoveryLocationFragment.class)
										.setGaCategory(Analytics.GACategory.SEARCH)
										.openForResult(getActivity(), CallevikConstants.RequestCode.DISCOVERY_LOCATION));
				}

				// Tabs, pager and location label are hidden together so only the state layout is
				// visible.
				mBinding.tabLayout.setVisibility(View.GONE);
				mBinding.viewPager.setVisibility(View.GONE);
				mBinding.location.setVisibility(View.GONE);
			} else {
				// The display text is also saved for analytics, keeping reported data in step with
				// what the user sees.
				String text = mLocation.displayValue(getActivity());
				ActivityUtils.saveGADiscoveryLocation(getActivity(), text);
				mBinding.location.setText(text);
				ELog.i("mLocation is " + text);
				mBinding.discoveryStateLayout.showContentState();

				mBinding.tabLayout.setVisibility(View.VISIBLE);
				mBinding.viewPager.setVisibility(View.VISIBLE);
				mBinding.location.setVisibility(View.VISIBLE);
			}
		}
	}

	private void locationChanged() {
		if (mLocation != null && mBinding != null) {
			// The list order is the tab order: recommended, popular, friends.
			mPageTypes = Arrays.asList(
					new DiscoveryRecommendedChannel(mLocation),
					new DiscoveryPopularChannel(mLocation),
					new DiscoveryFriendsChannel(mLocation));
			// A new adapter instance makes the pager drop page fragments cached for the previous
			// location instead of reusing them by position.
			mBinding.viewPager.setAdapter(new DiscoveryPagerManager(getChildFragmentManager()));

			// Geocoding runs only when coordinates exist and no locality is stored yet;
			// hasRunningTask stops a second concurrent lookup.
			if (mLocation != null && mLocation.getLocation() != null && mLocation.getGeocoded() == null) {
				if (!hasRunningTask(GeocoderTask.class)) {
					new GeocoderTask(this, mLocation.getLocation()).start();
				}
			}
		}
		// These two calls run even when nothing was rebuilt, so the map item and the state layout
		// reflect a null location as well.
		invalidateOptionsMenu();
		render();
	}

	private static class GeocoderTask extends ApiTask<DiscoveryFragment, Address> {
		/**
		 * This is the exact Location object being geocoded. onMainThread compares it by reference
		 * to tell whether the fragment's location was replaced during the lookup.
		 */
		Location mLocation;

		public GeocoderTask(@NonNull final DiscoveryFragment fragment, final Location location) {
			super(fragment);
			mLocation = location;
		}

		/**
		 * Returns the first address, or null when no Geocoder is present, the lookup throws
		 * IOException or no address comes back.
		 */
		@Override protected Address onBackgroundThread() throws ConnectionException {
			List<Address> addressList = null;
			if (Geocoder.isPresent()) {
				try {
					addressList = new Geocoder(getContext()).getFromLocation(mLocation.getLatitude(), mLocation.getLongitude(), 1);
				} catch (IOException e) {
					ELog.i("error geocoding location", e);
				}
			}
			return addressList == null || addressList.isEmpty() ? null : addressList.get(0);
		}

		@Override protected void onMainThread(@NonNull final DiscoveryFragment fragment, final Address result) {
			// If the fragment's location object changed while geocoding, the result belongs to an
			// old location and is dropped.
			if (fragment.mLocation != null && fragment.mLocation.getLocation() == mLocation && fragment.mBinding != null) {
				// An empty string is stored when there is no locality. This keeps getGeocoded
				// non-null, so locationChanged does not start the lookup again.
				if (result == null || result.getLocality() == null) {
					fragment.mLocation.setGeocoded("");
				} else {
					fragment.mLocation.setGeocoded(result.getLocality());
				}

				// Only the label text is updated; the pages keep the channels they were created
				// with.
				fragment.mBinding.location.setText(fragment.mLocation.displayValue(getContext()));
			} else {
				ELog.i("Location changed while we were geocoding it");
			}
		}

		@Override protected void onMainThreadError(@NonNull final DiscoveryFragment fragment, @NonNull final ConnectionException exception) {

		}
	}

	/**
	 * A non-static inner class, so it reads the fragment's current mPageTypes on every call rather
	 * than keeping its own copy.
	 */
	private class DiscoveryPagerManager extends FragmentStatePagerAdapter {

		DiscoveryPagerManager(final FragmentManager fm) {
			super(fm);
		}

		@Override public int getCount() {
			return mPageTypes.size();
		}

		@Override public CharSequence getPageTitle(final int position) {
			// Returns an empty title for a null entry or a title resource id of zero or less;
			// otherwise it resolves the string resource.
			return mPageTypes.get(position) == null ? "" : mPageTypes.get(position).getTitle() > 0 ? getString(mPageTypes.get(position).getTitle()) : "";
		}

		@Override public Fragment getItem(final int position) {
			ELog.i("Creating page for position " + position);
			DiscoveryChannel type = mPageTypes.get(position);
			// Each page is a list fragment for one channel and carries the fragment's analytics
			// category.
			return DiscoveryListFragment.createInstance(type, getGACategory());
		}
	}
}
