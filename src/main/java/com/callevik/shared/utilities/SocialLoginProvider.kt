package com.callevik.shared.utilities

import android.app.Activity

/*
 * Android API specific methods for Social login providers.
 */
interface SocialLoginProvider {
    /**
     * Nullable, so callers must cope with a provider that has no token.
     */
    val accessToken: String?
    /**
     * Runs the provider-specific login authentication.
     */
    fun connect(activity: Activity)
    fun disconnect()
    // Fetches the e-mail of the connected account.
    suspend fun fetchEmail(): String?
}
