/*
 * Owns a lazily built GoogleApiClient for one activity and runs callers' API calls against it: a
 * call made while connected runs immediately, and otherwise it is queued with its optional failure
 * callback and a connect is started. onConnected runs the queued calls. A failure that has a
 * resolution launches the Play Services resolution flow, whose result arrives in onActivityResult
 * and either reconnects or runs the failure callbacks; a failure without one runs them at once.
 * The hosting activity must forward onCreate, onDestroy and onActivityResult, because mActivity,
 * set in onCreate, gates every call.
 */
package com.callevik.attendee.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.callevik.ngapi.R;
import com.callevik.utilities.ELog;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for the Google Play Services API client.
 */
public class GoogleClientHelper implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private static final transient String TAG = GoogleClientHelper.class.getSimpleName();

    // Google Play Services API state
    @Nullable
    Activity mActivity;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Both queues are always emptied together. A failure is added only when it is non-null, so the
     * two lists need not line up index by index.
     */
    private List<GoogleApiCall> mGoogleApiCalls = new ArrayList<>();
    private List<Runnable> mGoogleApiFailures = new ArrayList<>();
    /**
     * True while a resolution activity is open; further connection failures are ignored until
     * onActivityResult clears it.
     */
    private boolean mResolvingGoogleError = false;

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        mActivity = activity;
    }

    /**
     * Queued calls and failures are dropped without running, and the null mActivity makes later
     * makeGoogleApiCall calls return at once.
     */
    public void onDestroy() {
        mGoogleApiCalls.clear();
        mGoogleApiFailures.clear();

        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        mActivity = null;
    }

    @SuppressWarnings("unused")
    public void onSaveInstanceState(Bundle outState) {
        // not currently needed
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESOLVE_GOOGLE_ERROR is handled here.
        switch (CallevikConstants.RequestCode.fromInt(requestCode)) {
            case RESOLVE_GOOGLE_ERROR:
                mResolvingGoogleError = false;

                if (resultCode == Activity.RESULT_OK) {
                    if (!mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
                        // No need to call reconnect if trying to login, as the onConnectionFailed callback will catch the failure.
                        mGoogleApiClient.connect();
                    }
                } else {
                    // the resolution was not completed, so the pending callers are told of the failure
                    for (Runnable failure : mGoogleApiFailures) {
                        failure.run();
                    }
                    mGoogleApiCalls.clear();
                    mGoogleApiFailures.clear();
                }
                break;
        }
    }

    // Google API Client callbacks
    @Override
    public void onConnected(Bundle bundle) {
        ELog.i(TAG, "google API connected");
        // Runs each queued call with the connected client, then empties both queues, so failure
        // callbacks never run for calls that were delivered.
        for (GoogleApiCall runnable : mGoogleApiCalls) {
            runnable.run(mGoogleApiClient);
        }
        mGoogleApiCalls.clear();
        mGoogleApiFailures.clear();
    }

    @Override
    public void onConnectionSuspended(int i) {
        ELog.i(TAG, "google API connection suspended");
        // nothing for us to do really, the google libs will wait until the connection returns automatically
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Without an activity no resolution can be shown, so the failure is dropped and the queued
        // calls stay pending.
        if (mActivity == null) {
            return;
        }

        ELog.e(TAG, "google API connection failed: " + connectionResult, new Exception());

        if (mResolvingGoogleError || connectionResult == null) {
            return; // we are still working on a previous fix for an error
        }

        if (connectionResult.hasResolution()) {
            try {
                // google play services may supply us a solution, lets give it a try
                mResolvingGoogleError = true;
                connectionResult.startResolutionForResult(mActivity, CallevikConstants.RequestCode.RESOLVE_GOOGLE_ERROR.getIntCode());
            } catch (IntentSender.SendIntentException e) {
                // Try reconnecting if the resolution failed
                mResolvingGoogleError = false;
                mGoogleApiClient.connect();
            }
        } else {
            // The google play services hit an error but it could not provide a solution
            ELog.w(TAG, "Google Play Services connection failed");
            for (Runnable failure : mGoogleApiFailures) {
                failure.run();
            }

            // Both queues are emptied after an unresolvable failure, so callers must queue their
            // calls again to retry.
            mGoogleApiCalls.clear();
            mGoogleApiFailures.clear();
        }
    }

    /**
     * Reads the resource flag that chooses the Wallet sandbox or production environment. It is
     * called only from makeGoogleClient, which has already checked mActivity.
     */
    private boolean isWalletSandbox() {
        if (mActivity == null) {
            throw new NullPointerException();
        }
        return mActivity.getResources().getBoolean(R.bool.config_wallet_sandbox);
    }

    public void makeGoogleApiCall(GoogleApiCall call) {
        makeGoogleApiCall(call, null);
    }

    /**
     * When Play Services is missing, the failure is posted to the front of the current thread's
     * message queue instead of running inline, so it runs after this method returns.
     */
    public void makeGoogleApiCall(GoogleApiCall call, Runnable failure) {
        if (mActivity == null) {
            return;
        }

        if (!hasGooglePlayServices(mActivity)) {
            ELog.w(TAG, "Google Play Services not available, skipping API call");
            new Handler().postAtFrontOfQueue(failure);
        } else {
            if (mGoogleApiClient == null) {
                makeGoogleClient();
            }

            if (mGoogleApiClient.isConnected()) {
                call.run(mGoogleApiClient);
            } else {
                mGoogleApiCalls.add(call);
                if (failure != null) {
                    mGoogleApiFailures.add(failure);
                }
                // Avoids a second connect while one is in progress; the queued call then waits for
                // the pending onConnected or failure.
                if (!mGoogleApiClient.isConnecting()) {
                    mGoogleApiClient.connect();
                }
            }
        }
    }

    private void makeGoogleClient() {
        if (mActivity != null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(
                            Wallet.API,
                            new Wallet.WalletOptions.Builder()
                                    .setEnvironment(isWalletSandbox() ?
                                            WalletConstants.ENVIRONMENT_SANDBOX : WalletConstants.ENVIRONMENT_PRODUCTION)
                                    .setTheme(WalletConstants.THEME_LIGHT)
                                    .build())
                    .addApi(AppIndex.API)
                    .addApi(LocationServices.API)
                    .addApi(Auth.CREDENTIALS_API)
                    .build();
        }
    }

    /**
     * A null context, and any RuntimeException from the availability check, count as unavailable.
     */
    public static boolean hasGooglePlayServices(Context context) {
        boolean ret = false;
        if (context != null) {
            try {
                ret = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
            } catch (RuntimeException ignore) {
            }
        }
        return ret;
    }

    /**
     * Receives the connected client, either immediately in makeGoogleApiCall or later from
     * onConnected.
     */
    public interface GoogleApiCall {
        void run(GoogleApiClient googleApiClient);
    }
}
