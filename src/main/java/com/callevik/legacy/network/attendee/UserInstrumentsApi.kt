package com.callevik.legacy.network.attendee

import com.callevik.legacy.models.credits.UserVirtualIncentives
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The user's payment instruments (creator credits), a page at a time; [usableOn] limits them to
 * those that can be spent on that kind of purchase.
 */
interface UserInstrumentsApi {
    @GET("users/me/instruments/")
    fun getUserVirtualIncentives(
        @QueryMap pagination: Map<String, String>,
        @Query("usable_on") usableOn: String,
    ): PaginatedCall<UserVirtualIncentives>
}
