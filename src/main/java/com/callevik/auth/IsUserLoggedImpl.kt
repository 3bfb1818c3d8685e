package com.callevik.auth

/**
 * Forwards to Authentication.logged at each call, with no caching.
 */
class IsUserLoggedImpl(private val authentication: Authentication): IsUserLogged {
    override fun logged(): Boolean = authentication.logged
}
