/*
 * Retrofit endpoints for media. A GET on media/upload/ returns an upload bucket, and a POST to the
 * same path with the token completes it. media/{imageId}/ takes a crop spec by POST and returns
 * the image by GET.
 */
package com.callevik.legacy.network.image

import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.common.UploadResponse
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ImageApi {

    /**
     * The type query falls back to the given string when a Kotlin caller leaves it out.
     */
    @GET("media/upload/")
    fun getUploadToken(
            @Query("type") type: String = "image-event-logo-preserve-quality"
    ): SimpleCall<UploadResponse>

    @POST("media/upload/")
    fun completeUpload(@Body uploadToken: JsonObject): SimpleCall<ImageResource>

    @POST("media/{imageId}/")
    fun updateImage(@Path("imageId") id: String,
                            @Body cropSpec: JsonObject): SimpleCall<ImageResource>

    /**
     * Width and height default to 512 each when not passed, and updateImage's callers rely on
     * this.
     */
    @GET("media/{imageId}/")
    fun getImage(
            @Path("imageId") id: String,
            @Query("width") width: Int = 512,
            @Query("height") height: Int = 512
    ): SimpleCall<ImageResource>
}
