/*
 * Carries out Smart Lock requests that arrive as effects from the activity-scoped
 * SmartLockSharedViewModel. The init block collects its effect flow in the activity's
 * lifecycleScope, and onEffect routes each effect to a request, save or delete on the lazily
 * created CredentialsClient. Each task's outcome goes to one of the three callbacks. Outcomes that
 * need the user, namely the account chooser and the save prompt, are started for a result, so the
 * activity must forward onActivityResult here for those callbacks to fire. Without Play services,
 * each operation reports Ok at once, and a request reports no credential.
 */
package com.callevik.shared.utilities.smartlock

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.callevik.shared.Result
import com.callevik.shared.utilities.RequestCode
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Does the Smart Lock work that the activity's [SmartLockSharedViewModel] asks for through its
 * effects: reads the saved credentials, saves new ones and deletes stale ones with Google's
 * Credentials API, and reports each outcome to the given callbacks. Without Google Play services
 * there are no saved credentials and nothing is saved.
 */
class SmartlockHelper(
    private val activity: ComponentActivity,
    private val onCredentialsFound: (Result<SmartlockCredentials, Exception>) -> Unit,
    private val onCredentialsSaved: (Result<Unit, Exception>) -> Unit,
    private val onCredentialsDeleted: (Result<Unit, Exception>) -> Unit,
) {
    /**
     * Resolved on first use and then kept. It is null when the availability check returns anything
     * but SUCCESS, and each operation treats null as the no-Play-services path; the check does not
     * run again.
     */
    private val client: CredentialsClient? by lazy {
        val available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
        if (available == ConnectionResult.SUCCESS) Credentials.getClient(activity) else null
    }

    /**
     * ViewModelProvider(activity) returns the activity's shared instance. Collection runs in
     * lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    init {
        ViewModelProvider(activity)[SmartLockSharedViewModel::class.java].effect
            .onEach(::onEffect)
            .launchIn(activity.lifecycleScope)
    }

    private fun onEffect(effect: SmartLockSharedViewModel.SmartLockEffect) {
        when (effect) {
            SmartLockSharedViewModel.SmartLockEffect.RequestSmartLockCredentialsEffect -> requestCredentials()
            is SmartLockSharedViewModel.SmartLockEffect.SaveSmartLockCredentialsEffect ->
                saveCredentials(effect.email, effect.password)
            is SmartLockSharedViewModel.SmartLockEffect.DeleteSmartLockCredentialsEffect ->
                deleteCredentials(effect.credential)
        }
    }

    private fun requestCredentials() {
        // Without a client the request ends at once as Ok, with a null credential and false, the
        // same values onActivityResult sends when the chooser returns nothing.
        val client = client ?: return onCredentialsFound(Result.Ok(SmartlockCredentials(null, false)))
        // Asks only for password-based credentials; no account types are set on the request.
        val request = CredentialRequest.Builder().setPasswordLoginSupported(true).build()
        client.request(request).addOnCompleteListener { task ->
            val exception = task.exception
            when {
                // A single saved credential arrives directly and is passed on with false as the
                // second value; only the chooser path in onActivityResult can pass true.
                task.isSuccessful -> onCredentialsFound(Result.Ok(SmartlockCredentials(task.result.credential, false)))
                // Several saved accounts: the user picks one, answered in onActivityResult.
                exception is ResolvableApiException ->
                    exception.startResolutionForResult(activity, RequestCode.AUTH_LOGIN_RESOLVE.intCode)
                else -> onCredentialsFound(Result.Error(exception ?: IllegalStateException("Smart Lock request failed")))
            }
        }
    }

    private fun saveCredentials(email: String, password: String) {
        // Without a client, the save reports Ok without storing anything, so callers cannot tell
        // it apart from a real save.
        val client = client ?: return onCredentialsSaved(Result.Ok(Unit))
        // The email is the credential's id, and the password is attached to it.
        val credential = Credential.Builder(email).setPassword(password).build()
        client.save(credential).addOnCompleteListener { task ->
            val exception = task.exception
            when {
                task.isSuccessful -> onCredentialsSaved(Result.Ok(Unit))
                // The user is asked whether to save, answered in onActivityResult.
                exception is ResolvableApiException ->
                    exception.startResolutionForResult(activity, RequestCode.AUTH_SIGNUP_RESOLVE.intCode)
                else -> onCredentialsSaved(Result.Error(exception ?: IllegalStateException("Smart Lock save failed")))
            }
        }
    }

    private fun deleteCredentials(credential: Credential) {
        // Deletion has no resolution step: every failure, resolvable or not, goes straight to
        // onCredentialsDeleted as an Error.
        val client = client ?: return onCredentialsDeleted(Result.Ok(Unit))
        client.delete(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                onCredentialsDeleted(Result.Ok(Unit))
            } else {
                // An unsuccessful task can carry a null exception, for example when cancelled, so
                // a fallback exception keeps the Error non-null.
                onCredentialsDeleted(Result.Error(task.exception ?: IllegalStateException("Smart Lock delete failed")))
            }
        }
    }

    /**
     * The answers of the account chooser and of the save prompt.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes other than the two Smart Lock ones fall through untouched, so the activity
        // can forward all of its results here.
        when (requestCode) {
            RequestCode.AUTH_LOGIN_RESOLVE.intCode -> {
                // A cancelled chooser or a missing extra gives a null credential, still reported
                // as Ok. For example, RESULT_OK with the extra gives (credential, true), while
                // RESULT_CANCELED gives (null, false).
                val credential = if (resultCode == Activity.RESULT_OK) data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY) else null
                onCredentialsFound(Result.Ok(SmartlockCredentials(credential, credential != null)))
            }
            // Unlike a cancelled chooser, a declined save prompt is reported as an Error.
            RequestCode.AUTH_SIGNUP_RESOLVE.intCode -> if (resultCode == Activity.RESULT_OK) {
                onCredentialsSaved(Result.Ok(Unit))
            } else {
                onCredentialsSaved(Result.Error(IllegalStateException("Smart Lock save declined")))
            }
        }
    }

    /**
     * Makes the helpers; tests can put another creator in [SmartlockHelperLocator].
     */
    fun interface Creator {
        /**
         * Takes the same arguments as the constructor and must return a SmartlockHelper. Because
         * the class is not open, a creator can only choose the activity and callbacks a helper is
         * built with.
         */
        fun create(
            activity: ComponentActivity,
            onCredentialsFound: (Result<SmartlockCredentials, Exception>) -> Unit,
            onCredentialsSaved: (Result<Unit, Exception>) -> Unit,
            onCredentialsDeleted: (Result<Unit, Exception>) -> Unit,
        ): SmartlockHelper
    }
}
