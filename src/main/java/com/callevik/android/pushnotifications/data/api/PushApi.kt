/*
 * Declares the Retrofit push endpoints: registering a device, and reading and writing channel
 * preferences for one application. All the calls are suspend functions, and their paths are
 * relative to the Retrofit base URL.
 */
package com.callevik.android.pushnotifications.data.api

import com.callevik.android.pushnotifications.data.datasource.network.dto.PushChannelPreferencesDto
import com.callevik.android.pushnotifications.data.datasource.network.dto.PushTokenRegistrationRequest
import com.callevik.android.pushnotifications.data.datasource.network.dto.UpdatePushChannelPreferenceRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PushApi {
    /**
     * Sends the registration request as the JSON body. The call returns no data, and Retrofit
     * raises an error on failure.
     */
    @POST("push_device_registration/")
    suspend fun registerPushDevice(@Body registrationRequest: PushTokenRegistrationRequest)

    /**
     * The application is passed as the "application" query parameter.
     */
    @GET("push_preference/")
    suspend fun getPushPreference(@Query("application") application: String): PushChannelPreferencesDto

    /**
     * Posts to the same path as the GET, with the preference map in the body.
     */
    @POST("push_preference/")
    suspend fun setPushPreference(@Body body: UpdatePushChannelPreferenceRequest)
}
