/*
 * Fetches the user's virtual incentives one page at a time from UserInstrumentsApi, and each page
 * goes through validate with the STRICT policy. The caller supplies the pagination and the
 * usableOn filter, and the service builds the query from them.
 */
package com.callevik.attendee.network

import android.content.Context
import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.credits.UserVirtualIncentives
import com.callevik.network.attendee.UserInstrumentsApi
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.ValidationPolicy
import com.callevik.network.utilities.retrofit.validate
import com.callevik.network.utilities.transport.ConnectionException

open class UserVirtualIncentivesService @JvmOverloads constructor(
    val context: Context,
    val api: UserInstrumentsApi = RetrofitTools.createWebService(context, UserInstrumentsApi::class.java)
) {

    @Throws(ConnectionException::class)
    open fun getUserVirtualIncentives(
        pagination: Pagination?,
        usableOn: String
    ) : PaginatedCall<UserVirtualIncentives> {
        // Pagination is turned into a query map and usableOn is forwarded unchanged as a named
        // argument.
        return api.getUserVirtualIncentives(
            pagination = pagination.toQueryMap(),
            usableOn = usableOn
        ).validate(ValidationPolicy.STRICT)
    }

    companion object {
        fun buildForInjection(context: Context): UserVirtualIncentivesService {
            return UserVirtualIncentivesService(context)
        }
    }
}
