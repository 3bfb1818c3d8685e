/*
 * Runs queued work against a Google API client and clears it on connection callbacks. When
 * onConnected sees a connected client, each queued call receives that client, then both queues are
 * emptied. On a connection failure with no resolution, each failure callback runs instead, and
 * every failure empties both queues. onDestroy empties the queues and disconnects a connected
 * client.
 */
package com.callevik.shared.utilities

import android.app.Activity
import android.content.IntentSender
import android.os.Bundle

import com.callevik.legacy.common.logs.ELog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

@Deprecated("")
class GoogleClientHelper(private val activity: Activity) : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private val googleApiCalls = ArrayList<(GoogleApiClient) -> Unit>()
    private val googleApiFailures = ArrayList<() -> Unit>()
    private var resolvingGoogleError = false
    private var googleApiClient: GoogleApiClient? = null

    fun onDestroy() {
        googleApiCalls.clear()
        googleApiFailures.clear()

        if (googleApiClient != null && googleApiClient!!.isConnected) {
            googleApiClient!!.disconnect()
        }
    }

    override fun onConnected(bundle: Bundle?) {
        ELog.i("google API connected")

        // Calls run in insertion order. Clearing the failure callbacks as well means a later
        // failure no longer triggers them for work already done.
        if (googleApiClient != null && googleApiClient!!.isConnected) {
            // don't stack up calls, but do reuse the connection
            googleApiCalls.forEach { it(googleApiClient!!) }
            googleApiCalls.clear()
            googleApiFailures.clear()
        }
    }

    override fun onConnectionSuspended(i: Int) {
        ELog.i("google API connection suspended")
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // Stops a second resolution screen from starting while one is already open; this flag is
        // reset here only when the resolution screen cannot be started.
        if (resolvingGoogleError) {
            return
        }
        // When a resolution exists, the queued calls and failure callbacks are dropped without
        // running, because both lists are cleared below.
        if (connectionResult.hasResolution()) {
            try {
                resolvingGoogleError = true
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(activity, RequestCode.RESOLVE_GOOGLE_ERROR.intCode)
            } catch (e: IntentSender.SendIntentException) {
                resolvingGoogleError = false
                // The retry starts with empty queues, because both lists are cleared after this
                // branch.
                googleApiClient?.connect()
            }

        } else {
            ELog.e("Google Play Services connection failed", Exception())
            for (failure in googleApiFailures) {
                failure()
            }
        }
        googleApiCalls.clear()
        googleApiFailures.clear()
    }

    companion object
}
