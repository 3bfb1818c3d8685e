/*
 * Narrow login-state query, so callers can depend on one boolean instead of all of Authentication.
 */
package com.callevik.auth

interface IsUserLogged {
    fun logged(): Boolean
}
