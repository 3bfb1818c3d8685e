/*
 * Lets the user pick a discovery location, either by typing a place or by asking for the current
 * device location. Typed text flows through setSearchText into mSearchFilter and on to the
 * adapter, which refreshes its suggestions. An editor action, or an adapter callback into
 * onLocation, ends in confirm, which stores the choice, updates the default filter and
 * DiscoveryLocation, logs analytics and returns the value to the previous screen. A null location
 * may first pass through a permission prompt or a location-settings dialog, whose results re-enter
 * onLocation(null) through onRequestPermissionsResult and onActivityResult. confirm(null) is
 * reached both when the location service is available and when a step of enabling it fails.
 */
package com.callevik.attendee.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.SearchAutocompleteAdapter;
import com.callevik.attendee.components.CustomTypeFaceEditText;
import com.callevik.attendee.database.CustomLocationDao;
import com.callevik.attendee.database.DiscoveryLocation;
import com.callevik.attendee.database.EventCategory;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.FusedLocationProvider;
import com.callevik.attendee.utils.GoogleClientHelper;
import com.callevik.attendee.utils.KeyboardUtils;
import com.callevik.attendee.utils.SearchParameters;
import com.callevik.utilities.ELog;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class DiscoveryLocationFragment extends CommonFragment implements SearchAutocompleteAdapter.Listener {
	private static final transient String TAG = DiscoveryLocationFragment.class.getSimpleName();

	@InjectView(R.id.recyclerview) RecyclerView mRecyclerView;
	@InjectView(R.id.edittext_search) CustomTypeFaceEditText mSearchEditText;
	@Nullable
	@InjectView(R.id.toolbar) Toolbar mToolbar;

	// search wrapped content
	SearchParameters mSearchFilter;
	/**
	 * Created in onCreate, before any view exists, so the same adapter and its suggestions are
	 * attached to each newly inflated RecyclerView.
	 */
	SearchAutocompleteAdapter mAdapter;
	/**
	 * Read from the "launched_from" argument and stays null when there are no arguments; it only
	 * picks the analytics category in confirm.
	 */
	private LaunchedFrom mLaunchedFrom;

	// ========================================================================
	// LIFECYCLE AND VIEW HANDLING

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Search content
		mSearchFilter = new SearchParameters();
		// Starts the query empty, so the first suggestion request below and the initial field text
		// (set in onCreateCommonView) are both blank.
		mSearchFilter.setLocationAddress("");

		mAdapter = new SearchAutocompleteAdapter(getActivity(), this);
		mAdapter.showLocationSuggestions(mSearchFilter, true, false);

		if (getArguments() != null) {
			// An absent key yields null here, the same as having no arguments.
			mLaunchedFrom = (LaunchedFrom) getArguments().getSerializable("launched_from");
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		logGAScreen("LocPicker");
	}

	@Override
	public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
		View view = inflater.inflate(R.layout.discovery_location_fragment, container, false);
		ButterKnife.inject(this, view);

		// Recycler view, for location suggestions as the user types
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setAdapter(mAdapter);

		setToolbar(mToolbar, false);

		mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any editor action confirms the field's text as typed, without the trimming that
				// setSearchText applies, and returning true consumes the action.
				confirm(v.getText().toString());
				return true;
			}
		});

		// The text is set before the watcher is added, so filling in the initial value does not
		// trigger a suggestion request.
		mSearchEditText.setText(mSearchFilter.getLocationAddress());
		mSearchEditText.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
			@Override public void afterTextChanged(Editable s) {
				// Every edit trims the text and re-queries the adapter, so suggestions track each
				// keystroke.
				setSearchText();
			}
		});
		mSearchEditText.setDrawablesFilter(getResources().getColorStateList(R.color.search_overlay_field_drawable_tint_selector));

		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView view, int scrollState) {
				// The keyboard is hidden only when a drag starts, not on fling or idle states, so
				// the suggestions are not covered while the user scrolls.
				if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
					KeyboardUtils.hideKeyboard(getActivity());
				}
			}
		});

		// Capitalize words and turn off suggestions
		mSearchEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

		// Bring up the keyboard shortly after the location picker is shown
		mSearchEditText.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The field can be null by the time this runs if the view was torn down during the
				// 500 ms delay.
				if (mSearchEditText != null) {
					KeyboardUtils.showKeyboard(getActivity(), mSearchEditText);
				}
			}
		}, 500L);

		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This code is used by the settings dialog started in onLocation. RESULT_OK retries the
		// lookup, while any other result leaves the picker open with nothing confirmed.
		if (CallevikConstants.RequestCode.LOCATION_SERVICES.isSameIntCode(requestCode)) {
			if (resultCode == Activity.RESULT_OK) {
				onLocation(null);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (CallevikConstants.RequestCode.fromInt(requestCode)) {
			case LOCATION_PERMISSION:
				// If granted, retry the location lookup once the prompt has been dismissed.
				if (grantResults.length > 0 &&
					grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					ELog.i(TAG, "Granted");
					// Posting with a 1 ms delay makes onLocation run after this callback returns
					// rather than inside it.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							onLocation(null);
						}
					}, 1L);
				}
				break;

			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	/**
	 * Example: the text "  Oslo " is stored in the filter as "Oslo" before suggestions are
	 * requested.
	 */
	void setSearchText() {
		if (mSearchEditText != null && mSearchEditText.getText() != null) {
			String location = mSearchEditText.getText().toString().trim();

			mSearchFilter.setLocationAddress(location);
			mAdapter.showLocationSuggestions(mSearchFilter, true, false);
		}
	}

	@Override
	public void onLocation(@Nullable String location) {
		ELog.i(TAG, "onLocation " + location);
		if (location != null) {
			confirm(location);
		} else {
			if (FusedLocationProvider.isLocationServiceAvailable()) {
				confirm(null);
			} else if (GoogleClientHelper.hasGooglePlayServices(getActivity()) &&
		               !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
				requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, CallevikConstants.RequestCode.LOCATION_PERMISSION.getIntCode());
			} else {
				makeGoogleApiCall(new GoogleClientHelper.GoogleApiCall() {
					@Override
					public void run(GoogleApiClient googleApiClient) {
						// Check if location services are available at the OS level:
						LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
								.addLocationRequest(FusedLocationProvider.locationRequest());

						PendingResult<LocationSettingsResult> result =
								LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
						result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
							@Override
							public void onResult(LocationSettingsResult locationSettingsResult) {
								// The settings result arrives asynchronously, so a fragment that
								// has lost its activity by then simply ignores it.
								if (getActivity() != null) {
									switch (locationSettingsResult.getStatus().getStatusCode()) {
										case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
											try {
												// Shows the system dialog for turning location on;
												// its outcome comes back through onActivityResult
												// under the same request code.
												locationSettingsResult.getStatus().startResolutionForResult(getActivity(), CallevikConstants.RequestCode.LOCATION_SERVICES.getIntCode());
											} catch (IntentSender.SendIntentException e) {
												// Still bail on error, because location services turned off at the device level
												confirm(null);
											}
											break;
										// Every status other than RESOLUTION_REQUIRED, success
										// included, ends here in confirm(null).
										default:
											// Bail right away, because location services turned off at the device level
											confirm(null);
											break;
									}
								}
							}
						});
					}
				}, new Runnable() {
					@Override
					public void run() {
						// Bail when the Google API call cannot be made
						confirm(null);
					}
				});
			}
		}
	}

	@Override
	public void onCategory(@NonNull EventCategory category) {
		// Unused
	}

	@Override
	public void onSearch(@NonNull String search) {
		// Unused
	}

	/**
	 * The order is save to the database, set the default filter, refresh DiscoveryLocation, log,
	 * then go back. With no activity, none of these happen and the picker stays open.
	 */
	void confirm(@Nullable final String location) {
		// Don't confirm if we don't have a context.
		Context context = getActivity();
		if (context == null) {
			ELog.e(TAG, "Calling confirm location with null context");
		} else {
			CustomLocationDao.getDao(context).saveLocationToDb(location);

			ActivityUtils.setDefaultLocationFilter(context, location);
			DiscoveryLocation.getInstance().update(context, true);

			Analytics.GACategory category = getGACategory(mLaunchedFrom);
			// Logging is skipped when no category is derived from mLaunchedFrom, for example when
			// it is null because there were no arguments.
			if (category != null) {
				Analytics.logGAEvent(context, category, Analytics.GAAction.CHANGE_LOCATION, location, null);
			}

			// The chosen value is returned even when it is null.
			goBackWithResult(location);
		}
	}
}
