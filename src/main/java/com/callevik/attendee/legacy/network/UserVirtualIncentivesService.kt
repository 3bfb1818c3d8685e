/*
 * Fetches a user's virtual incentives page by page from UserInstrumentsApi. Unless another API is
 * passed in, RetrofitTools builds it from the context. Each call turns the optional Pagination
 * into a query map and applies STRICT validation to the returned PaginatedCall.
 */
package com.callevik.attendee.legacy.network

import android.content.Context

import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.common.toQueryMap
import com.callevik.legacy.models.credits.UserVirtualIncentives
import com.callevik.legacy.network.attendee.UserInstrumentsApi
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.ValidationPolicy
import com.callevik.legacy.network.utilities.retrofit.validate
import com.callevik.legacy.network.utilities.transport.ConnectionException

open class UserVirtualIncentivesService(
    private val context: Context,
    private val api: UserInstrumentsApi = RetrofitTools.createWebService(
        context,
        UserInstrumentsApi::class.java
    ),
) {
    /**
     * A null pagination still reaches toQueryMap, which is therefore an extension on the nullable
     * type. usableOn is sent as given.
     */
    @Throws(ConnectionException::class)
    open fun getUserVirtualIncentives(
        pagination: Pagination?,
        usableOn: String
    ): PaginatedCall<UserVirtualIncentives> =
        api.getUserVirtualIncentives(pagination.toQueryMap(), usableOn).validate(ValidationPolicy.STRICT)

    companion object {
        // Always uses the default Retrofit-built API.
        fun buildForInjection(context: Context): UserVirtualIncentivesService =
            UserVirtualIncentivesService(context)
    }
}
