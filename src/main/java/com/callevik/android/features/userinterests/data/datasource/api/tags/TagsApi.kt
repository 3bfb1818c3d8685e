/*
 * Declares the Retrofit suspend endpoints for the current user's tags. A paged GET takes a
 * continuation query and returns TagsDto. Two POSTs send the same TagsPostBodyDto body to save or
 * unsave tags and return TagsSavedDto.
 */
package com.callevik.android.features.userinterests.data.datasource.api.tags

import com.callevik.android.features.userinterests.data.datasource.dto.api.tags.TagsDto
import com.callevik.android.features.userinterests.data.datasource.dto.api.tags.TagsPostBodyDto
import com.callevik.android.features.userinterests.data.datasource.dto.api.tags.TagsSavedDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TagsApi {

    /**
     * Retrofit omits a query parameter whose value is null, so a null continuation sends no cursor
     * at all.
     */
    @GET("destination/users/me/tags/")
    suspend fun tags(
        @Query("continuation")
        continuation: String?
    ): TagsDto

    @POST("destination/users/me/tags/save/")
    suspend fun saveTags(
        @Body body: TagsPostBodyDto
    ): TagsSavedDto

    @POST("destination/users/me/tags/unsave/")
    suspend fun unSaveTags(
        @Body body: TagsPostBodyDto
    ): TagsSavedDto
}
