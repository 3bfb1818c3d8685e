package com.callevik.android.network.auth

/**
 * Tells the app that the server refused the user's credentials (HTTP 401), so it can sign out.
 */
interface NotifyUnauthorizedAccess {
    suspend operator fun invoke()
}
