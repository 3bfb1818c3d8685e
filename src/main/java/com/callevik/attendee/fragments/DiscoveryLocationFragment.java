/*
 * Lets the user choose a discovery location, either by typing an address with live suggestions or
 * by asking for the current location, and returns the choice as this screen's result. Each edit
 * writes the trimmed text into a shared SearchParameters filter and asks the autocomplete adapter
 * to refresh its location suggestions. The adapter reports picks through onLocation, where null
 * means "use current location". That path returns at once when the location service is available,
 * and otherwise requests fine-location permission or checks location settings; both results
 * re-enter onLocation(null). The screen is only left through goBackWithLocation, which logs
 * analytics and saves the value first.
 */
package com.callevik.attendee.fragments;

import android.Manifest;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.SearchAutocompleteAdapter;
import com.callevik.attendee.database.CustomLocationDao;
import com.callevik.attendee.databinding.DiscoveryLocationFragmentBinding;
import com.callevik.attendee.objects.DiscoveryLocation;
import com.callevik.attendee.objects.SearchParameters;
import com.callevik.attendee.utilities.FusedLocationProvider;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.GsonParcelable;
import com.callevik.shared.utilities.KeyboardUtils;
import com.callevik.shared.utilities.SimpleTextWatcher;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class DiscoveryLocationFragment extends CommonDataBindingFragment<DiscoveryLocationFragmentBinding, GsonParcelable> implements SearchAutocompleteAdapter.Listener {

    /**
     * Shared by the text watcher and the adapter, and created in onCreate so it exists before
     * createBinding reads its address into the search field.
     */
    SearchParameters mSearchFilter;
    SearchAutocompleteAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts from an empty location, so the field opens blank and suggestions are shown before
        // anything is typed.
        mSearchFilter = new SearchParameters(DiscoveryLocation.fromString(""));
        mAdapter = new SearchAutocompleteAdapter(getActivity(), this);
        mAdapter.showLocationSuggestions(mSearchFilter, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        logGAScreen("LocPicker");
    }

    @NonNull
    @Override
    protected DiscoveryLocationFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        DiscoveryLocationFragmentBinding binding = DiscoveryLocationFragmentBinding.inflate(inflater, container, false);
        setToolbar(binding.toolbar);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerview.setAdapter(mAdapter);
        // Hides the keyboard as soon as the user starts dragging the suggestion list.
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboard(getActivity());
                }
            }
        });

        binding.search.setText(mSearchFilter.getLocationAddress());
        // The keyboard's action key submits the raw typed text as the location. The listener
        // returns goBackWithLocation's boolean, which is false only when the fragment has no
        // activity.
        binding.search.setOnEditorActionListener((view, actionId, event) -> goBackWithLocation(view.getText().toString()));
        binding.search.setDrawablesFilter(ContextCompat.getColorStateList(getContext(), R.color.search_overlay_field_drawable_tint_selector));
        binding.search.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setSearchText();
            }
        });

        binding.search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // The lambda captures the local binding, so the delayed call still refers to this view's
        // field 500 ms later.
        binding.search.postDelayed(() -> KeyboardUtils.showKeyboard(getActivity(), binding.search), 500); // Show the keyboard

        return binding;
    }

    @Override
    public void onCommonResultSuccess(@NonNull CallevikConstants.RequestCode code, @Nullable Object result) {
        switch (code) {
            // This is the request code passed to startResolutionForResult below. After the user
            // fixes the settings, onLocation(null) runs the availability checks again.
            case LOCATION_SERVICES:
                onLocation(null);
                break;
            default:
                super.onCommonResultSuccess(code, result);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (CallevikConstants.RequestCode.fromInt(requestCode)) {
            case LOCATION_PERMISSION:
                // An empty grantResults array, as happens when the request is interrupted, is
                // treated like a denial: nothing runs and the screen stays open.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ELog.i("Granted");
                    // Re-runs the null-location path as a separate message on this thread's
                    // looper, rather than from inside the permission callback.
                    new Handler().postDelayed(() -> onLocation(null), 1);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    void setSearchText() {
        // The text watcher can fire while no binding is attached, so nothing is read or refreshed
        // then.
        if (mBinding != null) {
            // Input is trimmed before it reaches the filter, so "  Oslo " is stored as "Oslo".
            String input = mBinding.search.getText().toString().trim();
            mSearchFilter.setLocationAddress(input);
            mAdapter.showLocationSuggestions(mSearchFilter, true);
        }
    }

    @Override
    public void onLocation(@Nullable String location) {
        ELog.i("onLocation " + location);
        if (location != null) {
            goBackWithLocation(location);
        } else if (FusedLocationProvider.isLocationServiceAvailable()) {
            goBackWithLocation(null);
        } else if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The permission result comes back in onRequestPermissionsResult, which retries this
            // method when permission is granted.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, CallevikConstants.RequestCode.LOCATION_PERMISSION.getIntCode());
        } else {
            makeGoogleApiCall(googleApiClient -> {
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(FusedLocationProvider.locationRequest());
                PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                result.setResultCallback(locationSettingsResult -> {
                    // The settings result can arrive after the fragment has been detached; in that
                    // case it is ignored.
                    if (getActivity() != null) {
                        switch (locationSettingsResult.getStatus().getStatusCode()) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED: {
                                try {
                                    // Shows the system dialog for changing location settings. The
                                    // outcome comes back under the LOCATION_SERVICES code.
                                    locationSettingsResult.getStatus().startResolutionForResult(getActivity(), CallevikConstants.RequestCode.LOCATION_SERVICES.getIntCode());
                                } catch (IntentSender.SendIntentException ignore) {
                                    goBackWithLocation(null);
                                }
                                break;
                            }
                            // Any other status, including success, returns with null, meaning the
                            // current location.
                            default:
                                goBackWithLocation(null);
                                break;
                        }
                    }
                });
            }, () -> goBackWithLocation(null));
        }
    }

    @Override
    public void onCategory(@NonNull EventCategory category) {
        // Not implemented
    }

    @Override
    public void onSearch(@NonNull String search) {
        // Not implemented
    }

    /**
     * Returns false and does nothing when detached. A null search logs the change event without a
     * label, and a null value is also passed to the location store.
     */
    boolean goBackWithLocation(@Nullable String search) {
        Context context = getActivity();
        if (context == null) {
            return false;
        } else {
            if (search == null) {
                logGAEvent(Analytics.GAAction.CHANGE_LOCATION);
            } else {
                logGAEvent(Analytics.GAAction.CHANGE_LOCATION, search);
            }
            // The value is saved before goBackWithResult leaves the screen.
            CustomLocationDao.getDao(context).saveLocationToDb(search);
            goBackWithResult(search);
        }
        return true;
    }
}
