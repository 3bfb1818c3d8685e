/*
 * Contract for reading the session token and login state, and for running code that branches on
 * whether a user is logged in.
 */
package com.callevik.auth

interface Authentication {
    val token: String

    val logged: Boolean

    val notLogged: Boolean

    fun <T: Any?> onLogged(onUnlogged: () -> T, onLogged: (String) -> T): T

    suspend fun <T: Any?> onLoggedAsync(onUnlogged: suspend () -> T, onLogged: suspend (String) -> T): T

    fun onLogged(block: (String) -> Unit)
}
