/*
 * Fetches the device advertising id from Google Play services on the injected dispatcher, because
 * AdvertisingIdClient.getAdvertisingIdInfo blocks and may not run on the main thread. Any
 * exception is logged as a warning and turned into null.
 */
package com.callevik.android.integrations.googleanalytics

import android.content.Context
import com.callevik.platform.logger.Logger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class AdvertisingInfoRepository(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val logger: Logger
) {

    suspend fun getAdvertisingInfoId(): String? {
        return withContext(dispatcher) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } catch (e: Exception) {
                logger.w(
                    "AdvertisingInfoRepository",
                    (e.message ?: "Unknown error retrieving the advertising id.")
                )
                // Callers get null on failure, so they must treat the id as optional.
                null
            }
        }
    }
}
