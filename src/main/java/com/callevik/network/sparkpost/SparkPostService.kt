/*
 * Resolves a link through SparkPostApi to the Uri its redirect points at. The resolved Uri is
 * rejected unless isCallevikUrl holds for it with the service's context. The check is attached
 * with map to the returned SimpleCall, and buildForInjection wires the service to the Retrofit API
 * built by RetrofitTools.
 */
package com.callevik.network.sparkpost

import android.content.Context
import android.net.Uri
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.map
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.ResultStatus
import com.callevik.network.utilities.transport.isCallevikUrl

open class SparkPostService(
    private val context: Context,
    private val api: SparkPostApi
) {

    // Only Callevik URLs are accepted as deeplink targets.
    @Throws(ConnectionException::class)
    open fun getDeeplinkUrl(sparkpostUrl: String): SimpleCall<Uri> {
        // The check runs after resolution, so a redirect to a non-Callevik host still fails the
        // call.
        return api
                .getDeeplinkUrl(sparkpostUrl)
                .map { uri ->
                    if (uri.toString().isCallevikUrl(context)) {
                        uri
                    } else {
                        // Rejected targets report NO_RESULTS, the same status that
                        // handleConnectionError gives a 3xx response with no Location header.
                        throw ConnectionException("sparkpost error : got external url $uri",
                                ResultStatus.NO_RESULTS, Throwable(), true)
                    }
                }
    }

    companion object {
        fun buildForInjection(context: Context): SparkPostService {
            val webService = RetrofitTools.createSparkPostWebservice(context)
            return SparkPostService(context, webService)
        }
    }
}
