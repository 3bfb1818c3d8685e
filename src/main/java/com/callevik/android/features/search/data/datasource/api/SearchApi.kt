/*
 * Retrofit endpoint for destination search, sent as a POST. The request body is serialized and the
 * map's entries are added as query parameters; it returns the search response DTO.
 */
package com.callevik.android.features.search.data.datasource.api

import com.callevik.android.features.search.data.datasource.dto.SearchRequestBody
import com.callevik.android.features.search.data.datasource.dto.SearchResponseDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface SearchApi {

    @POST("destination/search/")
    suspend fun search(
        @Body searchRequestBody: SearchRequestBody,
        @QueryMap searchQueryMap: Map<String, String>
    ): SearchResponseDto
}
