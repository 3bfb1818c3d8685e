package com.callevik.shared.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.core.app.ActivityCompat
import com.callevik.legacy.common.logs.ELog
import com.callevik.shared.R
import com.callevik.shared.Result
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.common.api.ApiException

/**
 * A class that handles starting and completing Google One Tap UI.
 * Flow:
 *  - Call beginOneTapSignIn, to start the One Tap UI.
 *  - [beginOneTapSignIn] then starts the One Tap UI, in an activity dialog.
 *  - One Tap completion is handled by the client, usually an activity. After [startIntentSenderForResult]
 *  completes and back on [onActivityResult], if the request is signaled with [RequestCode.GOOGLE_ONE_TAP_LOGIN]
 *  it can call [getCredentials] with the data from the Intent.
 */
class GoogleOneTapHandler {

    /**
     * Initiates One Tap sign-in flow and dialog.
     * Does [onError] if One Tap couldn't start.
     * @param activity [Activity] to start One Tap dialog
     * @param onError lambda that executes when One Tap couldn't start
     */
    fun beginOneTapSignIn(activity: Activity, onError: (java.lang.Exception) -> Unit) {
        // This must be the server client id so the returned ID token can be verified by the
        // backend.
        val clientId = activity.getString(R.string.google_oauth_client_id)
        val oneTapClient = Identity.getSignInClient(activity)
        val signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            )
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    // Your server's client ID, not your Android client ID.
                    .setServerClientId(clientId)
                    // Show all accounts on the device.
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .build()

        // Both listeners run asynchronously, so onError may be called after this method returns.
        oneTapClient
            .beginSignIn(signInRequest)
            .addOnSuccessListener { result ->
                try {
                    // The result comes back to the activity's onActivityResult under
                    // GOOGLE_ONE_TAP_LOGIN, which should then call getCredentials.
                    ActivityCompat.startIntentSenderForResult(
                        activity,
                        result.pendingIntent.intentSender,
                        RequestCode.GOOGLE_ONE_TAP_LOGIN.intCode,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                } catch (e: IntentSender.SendIntentException) {
                    ELog.e("Couldn't start One Tap UI", e)
                    // onError is called once, either when the intent cannot be launched or when
                    // beginSignIn fails.
                    onError(e)
                }
            }
            .addOnFailureListener { e ->
                ELog.e("onFailure starting One Tap UI", e)
                onError(e)
            }
    }

    /**
     * Handles One Tap completion.
     * @param data [Intent] with intent extras when One Tap completed.
     * @param context [Context] used to create the One Tap client.
     * @return [Result] with credentials or error(s)
     */
    fun getCredentials(data: Intent, context: Context): Result<SignInCredential, ApiException> {
        // A cancelled or failed One Tap intent makes getSignInCredentialFromIntent throw
        // ApiException, returned here as Result.Error instead of thrown.
        return try {
            val oneTapClient = Identity.getSignInClient(context)
            val credentials =
                oneTapClient.getSignInCredentialFromIntent(data)
            Result.Ok(credentials)
        } catch (e: ApiException) {
            Result.Error(e)
        }
    }

}
