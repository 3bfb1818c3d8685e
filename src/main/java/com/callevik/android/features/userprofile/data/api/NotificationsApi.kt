/*
 * Declares the paged notifications request for the current user; a null `continuation` drops the
 * query parameter, as Retrofit does for null `@Query` values.
 */
package com.callevik.android.features.userprofile.data.api

import com.callevik.android.features.userprofile.data.api.dto.NotificationsDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationsApi {

    @GET("users/me/notifications/")
    suspend fun getNotifications(@Query("continuation") continuation: String?): Either<NetworkFailure, NotificationsDto>
}
