/*
 * Retrofit endpoint for the list of formats. The locale query defaults to the device's default
 * locale as a language tag, read afresh on each call.
 */
package com.callevik.android.features.search.data.datasource.api

import com.callevik.android.features.search.data.datasource.dto.FormatsResponse
import java.util.Locale
import retrofit2.http.GET
import retrofit2.http.Query

interface FilterApi {

    @GET("formats/")
    suspend fun getFormats(@Query("locale") locale: String = Locale.getDefault().toLanguageTag()): FormatsResponse
}
