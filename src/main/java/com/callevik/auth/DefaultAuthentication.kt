/*
 * Answers every login question by calling the two injected functions on each read, so nothing is
 * cached and each answer reflects their current result.
 */
package com.callevik.auth

/**
 * Authentication read from two sources: whether the user is logged in, and the current token.
 */
class DefaultAuthentication(
    private val isLogged: () -> Boolean,
    private val retrieveToken: () -> String,
) : Authentication {

    override val token: String
        get() = retrieveToken()

    override val logged: Boolean
        get() = isLogged()

    override val notLogged: Boolean
        get() = !logged

    /**
     * Reads logged once to pick a branch; this call reads the token only in the logged-in branch,
     * so retrieveToken is not called when logged is false.
     */
    override fun <T : Any?> onLogged(onUnlogged: () -> T, onLogged: (String) -> T): T =
        if (logged) onLogged(token) else onUnlogged()

    override suspend fun <T : Any?> onLoggedAsync(
        onUnlogged: suspend () -> T,
        onLogged: suspend (String) -> T
    ): T = if (logged) onLogged(token) else onUnlogged()

    override fun onLogged(block: (String) -> Unit) {
        if (logged) block(token)
    }
}
