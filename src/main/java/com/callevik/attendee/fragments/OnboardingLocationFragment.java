/*
 * First onboarding step: it picks the app's location, then opens the login onboarding screen. A
 * splash overlay fades out two seconds after each resume, and mShownSplash keeps the splash hidden
 * when the view is rebuilt. Skip moves straight on, and choosing a city opens the location search,
 * whose SearchParameters result is stored as the app location. Using the current location checks
 * location services, then the fine location permission, repeating the click once permission is
 * granted. Then it asks Play services to check location settings and moves on unless a resolution
 * dialog is shown.
 */
package com.callevik.attendee.fragments;

import android.animation.Animator;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.callevik.attendee.R;
import com.callevik.attendee.databinding.OnboardingLocationFragmentBinding;
import com.callevik.attendee.utilities.FusedLocationProvider;
import com.callevik.attendee.utilities.SearchParametersUtilsKt;
import com.callevik.common.logs.ELog;
import com.callevik.common.utilities.InstanceState;
import com.callevik.common.utilities.SettingsUtils;
import com.callevik.models.search.SearchParameters;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.AnalyticsKt;
import com.callevik.shared.utilities.GoogleClientHelper;
import com.callevik.shared.utilities.RequestCode;
import com.callevik.shared.utilities.ScreenBuilder;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class OnboardingLocationFragment extends CommonFragment<OnboardingLocationFragmentBinding> {

    public static ScreenBuilder screenBuilder() {
        return new ScreenBuilder(OnboardingLocationFragment.class)
            .setGaCategory(Analytics.GACategory.ONBOARDING);
    }

    /**
     * Set in onResume and kept with instance state, so a rebuilt view starts without the splash.
     */
    @InstanceState boolean mShownSplash;

    @Override
    protected OnboardingLocationFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        final OnboardingLocationFragmentBinding binding = OnboardingLocationFragmentBinding.inflate(inflater, container, false);

        if (mShownSplash) {
            // After the first resume the splash is removed at once instead of fading again.
            binding.splash.setVisibility(View.GONE);
        }

        binding.skip.setOnClickListener(v -> {
            AnalyticsKt.logGAEvent(this, Analytics.GAAction.SKIP, "Location Selection");
            nextScreen();
        });

        binding.chooseCity.setOnClickListener(v -> SearchLocationFragment
            .screenBuilder(getGACategory(), new SearchParameters())
            .open(getActivity()));

        binding.currentLocation.setOnClickListener(v -> {
            // if we have location services, we can go.
            if (FusedLocationProvider.isLocationServiceAvailable()) {
                // When location services are already available, every prompt below is skipped.
                nextScreen();
                return;
            }

            if (!this.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The answer arrives in onRequestPermissionsResult, which clicks this button again
                // if permission is granted.
                requestPermissions(new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION }, RequestCode.LOCATION_PERMISSION.getIntCode());
            } else {
                final FragmentActivity activity = getActivity();
                if (activity == null) return;
                // prompt for system location settings
                final GoogleClientHelper helper = new GoogleClientHelper(activity);
                // The first lambda runs the settings check with the API client; the second lambda
                // also calls nextScreen, so that path moves on as well.
                helper.makeGoogleApiCall(apiClient -> {
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(FusedLocationProvider.locationRequest());

                    PendingResult<LocationSettingsResult> result =
                        LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
                    result.setResultCallback(locationSettingsResult -> {
                        // The callback can run after the fragment has left its activity; a null
                        // activity stops it before it shows any dialog or navigates.
                        if (getActivity() == null) return;
                        final Status status = locationSettingsResult.getStatus();
                        // Every status except RESOLUTION_REQUIRED leads straight on; only that
                        // case shows the system settings dialog.
                        if (status.getStatusCode() != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                            nextScreen();
                            return;
                        }
                        try {
                            // The dialog's outcome comes back under the LOCATION_SERVICES request
                            // code.
                            status.startResolutionForResult(getActivity(),
                                RequestCode.LOCATION_SERVICES.getIntCode());
                        } catch (IntentSender.SendIntentException e) {
                            // if the settings dialog can't be opened, move on.
                            nextScreen();
                        }
                    });
                    return null;
                }, () -> {
                    nextScreen();
                    return null;
                });
            }
        });
        return binding;
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsKt.logGAScreen(this, "OnboardingLocation");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() == null) return;
        // if we're showing this screen, never show the onboarding destination fragment again
        SettingsUtils.setBoolean(getContext(), SettingsUtils.BooleanKey.SEEN_DESTINATION_ONBOARDING, true);
        mShownSplash = true; // set for configuration changes later.
        if (mBinding != null) {
            // set the splash screen to fade out two seconds after we are shown the view
            mBinding.splash.postDelayed(() -> {
                if (mBinding == null) return; // if we were dettached during this process, stop.
                // Fades to alpha 0 over 500 ms; the end listener then sets the splash to GONE so
                // it is no longer laid out or drawn.
                mBinding.splash.animate().alpha(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // make sure not to call this if we've been dettached from the ui
                        if (mBinding == null) return;
                        mBinding.splash.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
            }, 2000);
        }
    }

    @Override
    public void onCommonResultSuccess(RequestCode requestCode, Object result) {
        // Any SearchParameters result is taken whatever the request code, but only while the view
        // exists; other results go to the base class.
        if (result instanceof SearchParameters && mBinding != null) {
            final SearchParameters location = (SearchParameters) result;
            // Saves both the location and the search type before moving to the next screen.
            SearchParametersUtilsKt.setAppLocation(getActivity(),
                location.getLocation(), location.getSearchType());
            nextScreen();
        } else {
            super.onCommonResultSuccess(requestCode, result);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (RequestCode.fromInt(requestCode)) {
            case LOCATION_PERMISSION:
                // An empty grantResults array, or a denial, does nothing, leaving the user on this
                // screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ELog.i("Granted");
                    // Posting defers the click until after this callback returns; the repeated
                    // click passes the permission check and reaches the settings check.
                    new Handler().post(() -> {
                        // this button click will do changing to the right place after asking for permissions
                        if (mBinding != null) {
                            mBinding.currentLocation.performClick();
                        }
                    });
                }
                break;
            default:
                // Other request codes are handled by the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    void nextScreen() {
        // Opens the login onboarding screen with a fade transition.
        OnboardingLoginFragment.screenBuilder()
            .setEntryTransition(R.transition.fade)
            .open(getActivity());
    }

}
