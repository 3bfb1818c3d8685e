/*
 * Drives Smart Lock credential lookup and saving for a host screen through the SmartLockListener
 * it is given. onCreate must run first to attach the listener and restore whether a lookup was
 * already made, onSaveInstanceState persists that flag, and onDestroy detaches the listener and
 * dismisses any spinner. requestSmartLockCredentials shows a spinner and hands a Credentials API
 * request to the listener, and smartLockCredentialsResult turns the outcome into a found callback
 * or a chooser prompt. Prompt results come back only if the host forwards them to
 * onActivityResult, and saveCredentialsWithSmartLock ends in onSmartLockCredentialsSaved either
 * directly or after the save prompt.
 */
package com.callevik.attendee.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.callevik.attendee.database.Profile;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.utilities.ELog;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class SmartLockHelper {
    private final static transient String TAG = SmartLockHelper.class.getSimpleName();
    /**
     * Bundle key under which the once-only lookup flag survives activity recreation.
     */
    private static final String STATE_REQUESTED_SMART_LOCK = "STATE_REQUESTED_SMART_LOCK";

    /**
     * Null before onCreate and after onDestroy; the asynchronous callbacks check it so results
     * that arrive after teardown are dropped.
     */
    @Nullable
    SmartLockListener mListener;
    /**
     * Once true, requestSmartLockCredentials returns at once, including after a restore from saved
     * state.
     */
    boolean mHasRequestedSmartLockCredentials;
    /**
     * Spinner for a pending lookup; dismissed by smartLockCredentialsResult or onDestroy.
     */
    @Nullable
    Dialog mDialog;

    public SmartLockHelper() {
        super();
    }

    /**
     * makeGoogleApiCall receives the work to run with a GoogleApiClient and a Runnable that this
     * class treats as the failure path.
     */
    public interface SmartLockListener {
        Activity getActivity();

        View getView();

        void makeGoogleApiCall(GoogleClientHelper.GoogleApiCall call, Runnable runnable);

        void onSmartLockCredentialsFound(Credential credential,
                                         boolean explicitlyChosenByUser);

        void onSmartLockCredentialsSaved();
    }

    /**
     * Null savedInstanceState means a fresh screen, so the flag starts false; otherwise the saved
     * flag stops a second lookup after rotation.
     */
    public void onCreate(SmartLockListener listener, Bundle savedInstanceState) {
        mListener = listener;
        if (savedInstanceState == null) {
            mHasRequestedSmartLockCredentials = false;
        } else {
            // recover
            mHasRequestedSmartLockCredentials = savedInstanceState.getBoolean(STATE_REQUESTED_SMART_LOCK, false);
        }
    }

    /**
     * Dismissing here keeps the spinner from outliving the activity.
     */
    public void onDestroy() {
        mListener = null;
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_REQUESTED_SMART_LOCK, mHasRequestedSmartLockCredentials);
    }


    /**
     * Requests the user's saved Smart Lock credentials with a pretty spinner and listener callbacks.
     */
    public void requestSmartLockCredentials() {
        // Needs an attached listener with a live activity; a second call is ignored.
        if (mListener == null || mListener.getActivity() == null
                || mHasRequestedSmartLockCredentials) {
            // only do this once
            return;
        }
        // Set before the disabled check, so a disabled lookup also counts as done.
        mHasRequestedSmartLockCredentials = true;

        // When DebugUtils.smartLock() is false the host is told at once that nothing was found,
        // with no spinner shown.
        if (!DebugUtils.smartLock()) {
            ELog.i(TAG, "smart lock is disabled");
            smartLockCredentialsResult(null);
            return;
        }

        // Not cancelable, so it closes only through smartLockCredentialsResult or onDestroy.
        mDialog = ActivityUtils.makeSpinnerDialog(mListener.getActivity(),
                com.callevik.ngapi.R.string.loading_please_wait);
        mDialog.setCancelable(false);
        mDialog.show();

        mListener.makeGoogleApiCall(new GoogleClientHelper.GoogleApiCall() {
            @Override
            public void run(GoogleApiClient apiClient) {
                // Asks only for password-based credentials.
                CredentialRequest request = new CredentialRequest.Builder()
                        .setSupportsPasswordLogin(true)
                        .build();

                Auth.CredentialsApi.request(apiClient, request).setResultCallback(
                        new ResultCallback<CredentialRequestResult>() {
                            @Override
                            public void onResult(@NonNull CredentialRequestResult credentialRequestResult) {
                                smartLockCredentialsResult(credentialRequestResult);
                            }
                        }
                );
            }
        }, new Runnable() {
            // Failure is reported exactly like an empty result, which also dismisses the spinner.
            @Override
            public void run() {
                ELog.i(TAG, "Google play services request failed, faking null credential");
                smartLockCredentialsResult(null);
            }
        });
    }

    /**
     * A null result reports (null, false); a returned credential reports (credential, false) after
     * an analytics event; a status with a resolution opens the chooser, whose answer arrives in
     * onActivityResult under AUTH_LOGIN_RESOLVE.
     */
    void smartLockCredentialsResult(@Nullable CredentialRequestResult credentialRequestResult) {
        if (mListener != null) {
            // Dismissed before any branch so the spinner closes whichever way the result goes.
            if (mDialog != null) {
                mDialog.dismiss();
            }
            if (credentialRequestResult == null) {
                ELog.i(TAG, "smartLockCredentialResult null");
                mListener.onSmartLockCredentialsFound(null, false);
                return;
            }
            Status status = credentialRequestResult.getStatus();
            Credential credential = credentialRequestResult.getCredential();

            if (credential != null) {
                // successfully retrieved a credential to use
                Analytics.logGAEvent(mListener.getActivity(),
                        Analytics.GACategory.LOGIN, Analytics.GAAction.SMART_LOCK_PREFILLED, null, null);

                ELog.i(TAG, "exactly one credential offered");

                mListener.onSmartLockCredentialsFound(credential, false);
            } else if (status.hasResolution()) {
                // If the user has multiple credentials, we can prompt them to pick one.
                if (status.getStatusCode() != CommonStatusCodes.SIGN_IN_REQUIRED) {
                    Analytics.logGAEvent(mListener.getActivity(),
                            Analytics.GACategory.LOGIN, Analytics.GAAction.SMART_LOCK_PRESENTED, null, null);
                }
                try {
                    // This request code routes the chooser result to the AUTH_LOGIN_RESOLVE case
                    // of onActivityResult.
                    status.startResolutionForResult(
                            mListener.getActivity(),
                            CallevikConstants.RequestCode.AUTH_LOGIN_RESOLVE.getIntCode());
                } catch (IntentSender.SendIntentException e) {
                    ELog.e(TAG, "Could not start resolution for save result.", e);
                }

            }
        }
    }

    /**
     * Save user-entered credentials to Smart Lock, if we can. If we can't, then fall back to
     * simply running the completion handler.
     */
    public void saveCredentialsWithSmartLock(final String email, final String password) {
        if (mListener != null) {
            // Re-checks mListener because it may run asynchronously after onDestroy has cleared
            // it.
            final Runnable completion = new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onSmartLockCredentialsSaved();
                    }
                }
            };

            // With Smart Lock disabled, saving is skipped and the host continues at once.
            if (!DebugUtils.smartLock()) {
                completion.run();
                return;
            }

            // completion is also the failure Runnable, so a failed API call still lets the host
            // continue.
            mListener.makeGoogleApiCall(new GoogleClientHelper.GoogleApiCall() {
                @Override
                public void run(GoogleApiClient googleApiClient) {
                    // With no profile, the credential carries only the email and password.
                    Profile profile = ProfileNetworkTask.currentProfile(mListener.getActivity());
                    String profileImageUrl = profile == null ? null : profile.getProfileImageUrl();
                    Uri profileImageUri = profileImageUrl == null ? null : Uri.parse(profileImageUrl);
                    String displayName = profile != null ? profile.getDisplayName() : null;

                    Credential credential = new Credential.Builder(email)
                            .setPassword(password)
                            .setProfilePictureUri(profileImageUri)
                            .setName(displayName)
                            .build();

                    Auth.CredentialsApi.save(googleApiClient, credential).setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                            // Success, or a host that has gone away, ends the flow without a
                            // prompt.
                            if (mListener == null || mListener.getActivity() == null || status.isSuccess()) {
                                completion.run();
                                return;
                            }

                            if (!status.hasResolution()) {
                                completion.run();
                                return;
                            }

                            // Try to resolve the save request. This will prompt the user if
                            // the credential is new.
                            try {
                                ELog.i(TAG, "resolving");
                                // The host's answer arrives under AUTH_SIGNUP_RESOLVE, which
                                // reports saved whatever the user chose.
                                status.startResolutionForResult(
                                        mListener.getActivity(),
                                        CallevikConstants.RequestCode.AUTH_SIGNUP_RESOLVE.getIntCode());
                            } catch (IntentSender.SendIntentException e) {
                                ELog.e(TAG, "Could not start resolution for save result.", e);
                            }
                        }
                    });
                }
            }, completion);
        }
    }

    /**
     * The host must forward its activity results here; request codes other than the two resolve
     * codes fall to the default case and are ignored.
     */
    public void onActivityResult(final int request, final int result, final Intent data) {
        if (mListener == null) {
            return;
        }
        switch (CallevikConstants.RequestCode.fromInt(request)) {
            case AUTH_LOGIN_RESOLVE:
                // Only RESULT_OK with an Intent is read; the chosen credential is under
                // Credential.EXTRA_KEY.
                if (result == Activity.RESULT_OK && data != null) {
                    final Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    // An OK result without a credential shows a snackbar, when a view exists, and
                    // reports (null, true).
                    if (credential == null) {
                        ELog.i(TAG, "error retrieving smart lock credential");
                        if (mListener != null && mListener.getView() != null) {
                            Snackbar.make(mListener.getView(), com.callevik.ngapi.R.string.smart_lock_failed, Snackbar.LENGTH_LONG).show();
                        }
                        mListener.onSmartLockCredentialsFound(null, true);
                        return;
                    }
                    ELog.i(TAG, "user explictly chose smart lock credential");

                    Analytics.logGAEvent(mListener.getActivity(),
                            Analytics.GACategory.LOGIN, Analytics.GAAction.SMART_LOCK_CHOSEN, null, null);

                    mListener.onSmartLockCredentialsFound(credential, true);
                } else {
                    // Cancel or any other result reports (null, true), so the host learns the
                    // chooser closed without a pick.
                    ELog.i(TAG, "smart lock activity response was not OK");
                    mListener.onSmartLockCredentialsFound(null, true);
                }
                break;
            case AUTH_SIGNUP_RESOLVE:
                // Reported for any result code, so the host continues whether or not the user
                // agreed to save.
                mListener.onSmartLockCredentialsSaved();
                break;
            default:
                // ignore
                break;
        }
    }
}
