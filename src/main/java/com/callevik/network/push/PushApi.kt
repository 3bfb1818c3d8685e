/*
 * Declares the Retrofit endpoints that read and write push preferences, both on the
 * push_preference/ path.
 */
package com.callevik.network.push

import com.callevik.network.utilities.retrofit.SimpleCall
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PushApi {
    @GET("push_preference/")
    fun getPushPreference(@Query("application") application: String?): SimpleCall<PushPreferenceList?>

    /**
     * The body is a flat JSON object that PushService builds.
     */
    @POST("push_preference/")
    fun setPushPreference(@Body body: JsonObject): SimpleCall<Unit>
}
