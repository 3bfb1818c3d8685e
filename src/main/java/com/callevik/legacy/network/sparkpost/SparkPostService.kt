/*
 * Asks SparkPostApi for the redirect target of a SparkPost URL and keeps it only when
 * isCallevikUrl accepts it or its text contains "passwordless". The companion builds an instance
 * with the Retrofit-created API for injection.
 */
package com.callevik.legacy.network.sparkpost

import android.content.Context
import android.net.Uri
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.retrofit.map
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.ResultStatus
import com.callevik.legacy.network.utilities.transport.isCallevikUrl

open class SparkPostService(
    private val context: Context,
    private val api: SparkPostApi
) {
    @Throws(ConnectionException::class)
    open fun getDeeplinkUrl(sparkpostUrl: String): SimpleCall<Uri> {
        return api.getDeeplinkUrl(sparkpostUrl).map {
            // make sure the redirect goes to callevik or is a passwordless link

            if (!it.toString().isCallevikUrl(context) && !it.toString()
                    .contains("passwordless")
            ) {
                // A target that isCallevikUrl rejects and whose text lacks "passwordless" ends
                // here with NO_RESULTS; the substring test covers the whole URL string, query
                // included.
                throw ConnectionException(
                    "sparkpost error : got external url $it",
                    ResultStatus.NO_RESULTS,
                    Throwable(),
                    true
                )
            }
            it
        }
    }

    companion object {
        fun buildForInjection(context: Context): SparkPostService {
            return SparkPostService(
                context = context,
                api = RetrofitTools.createSparkPostWebservice(context),
            )
        }
    }
}
