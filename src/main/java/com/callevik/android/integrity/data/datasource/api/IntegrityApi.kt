/*
 * Declares the Retrofit GET endpoint whose response body is parsed into NonceDto; the relative
 * path resolves against the configured base URL.
 */
package com.callevik.android.integrity.data.datasource.api

import com.callevik.android.integrity.data.datasource.api.dto.NonceDto
import retrofit2.http.GET

interface IntegrityApi {

    @GET("play_integrity_nonce/")
    suspend fun getIntegrityNonce(): NonceDto
}
