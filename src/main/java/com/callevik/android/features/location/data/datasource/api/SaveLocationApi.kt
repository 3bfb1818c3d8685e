/*
 * A Retrofit contract that POSTs a SaveLocationRequest as the JSON body to the saved-places
 * endpoint. The suspend call yields an Either holding either a NetworkFailure or the parsed
 * response.
 */
package com.callevik.android.features.location.data.datasource.api

import com.callevik.android.features.location.data.datasource.dto.SaveLocationResponseDto
import com.callevik.android.features.location.data.datasource.model.SaveLocationRequest
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import retrofit2.http.Body
import retrofit2.http.POST

interface SaveLocationApi {
    /**
     * The path starts with a slash, so Retrofit resolves it against the host root and drops any
     * path in the base URL.
     */
    @POST("/v3/destination/users/me/places/save/")
    suspend fun saveLocation(@Body saveLocationRequest: SaveLocationRequest):
        Either<NetworkFailure, SaveLocationResponseDto>
}
