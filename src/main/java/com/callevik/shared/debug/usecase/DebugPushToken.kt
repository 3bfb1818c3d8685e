/*
 * Wraps an optional push token: null becomes "-", and shortened shows the first and last ten
 * characters.
 */
package com.callevik.shared.debug.usecase

class DebugPushToken(
    value: String? = null
) {
    val token: String = value ?: "-"
    val shortened: String = if (token != "-") "${token.take(n = 10)}...${token.takeLast(n = 10)}" else "Token not available"

    companion object
}
