/*
 * Persists the auth token and a Facebook profile in the private "credentials" SharedPreferences
 * file, and derives login state from it. The login predicate and the token reader are lambdas over
 * those preferences. The injected constructor defines "logged" as a non-empty stored auth_token,
 * and the token as that value or an empty string. Every read fetches the preferences again, and
 * apply updates the in-memory copy at once, so later reads see new writes.
 */
package com.callevik.auth

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CredentialsStorageImpl(
    private val context: Context,
    isLogged: (SharedPreferences) -> Boolean,
    private val retrieveToken: (SharedPreferences) -> String,
) : Authentication by DefaultAuthentication(
    { isLogged(context.getAuthPreferences()) },
    { retrieveToken(context.getAuthPreferences()) }
), CredentialsStorage {

    companion object {
        private const val AUTH_TOKEN = "auth_token"
        private const val FACEBOOK_USER_ID = "facebook_user_id"
        private const val FACEBOOK_NAME = "facebook_name"
        private const val FACEBOOK_EMAIL = "facebook_email"
    }

    // A missing auth_token key and a stored empty string both count as not logged, and both make
    // token return an empty string.
    @Inject constructor(@ApplicationContext context: Context) : this(
        context,
        { prefs -> !prefs.getString(AUTH_TOKEN, null).isNullOrEmpty() },
        { prefs -> prefs.getString(AUTH_TOKEN, null).orEmpty() }
    )

    // Info writes only its non-empty fields. Missing removes all three Facebook keys.
    fun setFacebookProfile(value: FacebookProfile) {
        val edit = getCredentials().edit()
        when (value) {
            is FacebookProfile.Info -> setFacebookCredentials(edit, value)
            FacebookProfile.Missing -> removeFacebookCredentials(edit)
        }
        edit.apply()
    }

    // Null when no Facebook user id is stored.
    fun getFacebookProfile(): FacebookProfile? = getCredentials().let { prefs ->
        prefs.getString(FACEBOOK_USER_ID, null)?.let { id ->
            FacebookProfile.Info(
                id,
                prefs.getString(FACEBOOK_NAME, null).orEmpty(),
                prefs.getString(FACEBOOK_EMAIL, null).orEmpty()
            )
        }
    }

    // Only stores the value. AuthenticationImpl.setToken calls this and then triggers the
    // notifications update.
    override fun setToken(value: String) {
        val edit = getCredentials().edit()
        edit.putString(AUTH_TOKEN, value)
        edit.apply()
    }

    // Goes through the injected retrieveToken rather than reading AUTH_TOKEN directly, so the
    // constructor's lambda decides the result.
    override val token: String
        get() = retrieveToken(getCredentials())

    private fun getCredentials(): SharedPreferences {
        return context.getAuthPreferences()
    }

    // Empty fields are skipped rather than stored. For example, Info("7", "", "") stores id 7 and
    // leaves any earlier name and email in place.
    private fun setFacebookCredentials(
        edit: SharedPreferences.Editor,
        value: FacebookProfile.Info,
    ) {
        if (value.id.isNotEmpty()) {
            edit.putString(FACEBOOK_USER_ID, value.id)
        }
        if (value.name.isNotEmpty()) {
            edit.putString(FACEBOOK_NAME, value.name)
        }
        if (value.email.isNotEmpty()) {
            edit.putString(FACEBOOK_EMAIL, value.email)
        }
        edit.apply()
    }

    // Removing the id key makes getFacebookProfile return null afterwards.
    private fun removeFacebookCredentials(edit: SharedPreferences.Editor) {
        edit.remove(FACEBOOK_USER_ID)
        edit.remove(FACEBOOK_NAME)
        edit.remove(FACEBOOK_EMAIL)
        edit.apply()
    }

}

/**
 * Every read and write in this file uses this one file name, so the delegated login checks and the
 * direct edits share one store.
 */
private fun Context.getAuthPreferences(): SharedPreferences {
    return getSharedPreferences("credentials", Context.MODE_PRIVATE)
}
