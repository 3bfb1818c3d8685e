/*
 * Loads the feed bucket settings as JSON, preferring the Remote Config value and otherwise reading
 * the raw resource bundled with the app. It then parses the text with the shared Gson into
 * BucketsSettings inside suspendingNetworkCall.
 */
package com.callevik.attendee.network

import android.content.Context
import com.callevik.attendee.R
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.models.destination.BucketsSettings
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.nio.charset.Charset

open class BucketSettingsService(val context: Context) {
    companion object {
        fun buildForInjection(context: Context): BucketSettingsService {
            return BucketSettingsService(context)
        }
    }

    open suspend fun getBucketsSettings() : BucketsSettings =
        suspendingNetworkCall {
            // Fall back to the bundled config when remote config has no value
            val configString = FirebaseRemoteConfig.getInstance().getString("feed_buckets_settings").nullIfNullOrEmpty()
                ?: context.resources.openRawResource(R.raw.buckets_config)
                    .bufferedReader(Charset.forName("UTF-8")).readText()

            // Both sources go through this same parse, so the bundled file must follow the remote
            // value's schema.
            return@suspendingNetworkCall RetrofitTools.gson().fromJson(configString, BucketsSettings::class.java)
        }
}
