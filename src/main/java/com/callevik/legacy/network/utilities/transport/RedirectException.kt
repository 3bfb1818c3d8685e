/*
 * A redirect response as a ConnectionException; construction throws NullPointerException when the
 * Location header is absent.
 */
package com.callevik.legacy.network.utilities.transport

import retrofit2.Response

class RedirectException(sr: Response<*>) : ConnectionException("Found", sr) {
    private val location: String = sr.headers()["Location"] ?: throw NullPointerException("redirect location is null")
}
