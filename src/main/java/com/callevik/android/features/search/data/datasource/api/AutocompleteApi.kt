/*
 * Retrofit endpoint that fetches destination autocomplete results with a GET. Each map entry is
 * sent as its own query parameter.
 */
package com.callevik.android.features.search.data.datasource.api

import com.callevik.android.features.search.data.datasource.dto.AutocompleteResponseDto
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AutocompleteApi {

    @GET("destination/search/autocomplete/")
    suspend fun autocomplete(@QueryMap autocompleteQueryMap: Map<String, String>): AutocompleteResponseDto
}
