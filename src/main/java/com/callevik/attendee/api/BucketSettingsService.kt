/*
 * Loads feed bucket settings. It prefers the feed_buckets_settings Remote Config value and falls
 * back to the bundled buckets_config raw resource, then parses whichever JSON was chosen into
 * BucketsSettings inside suspendingNetworkCall.
 */
package com.callevik.attendee.api

import android.content.Context
import com.callevik.attendee.R
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.models.destination.BucketsSettings
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.nio.charset.Charset
import kotlin.io.readText

open class BucketSettingsService(val context: Context) {
    open suspend fun getBucketsSettings(): BucketsSettings = suspendingNetworkCall {
        // An empty remote value also becomes null here, so an unset key reaches the fallback.
        var jsonStr: String? = FirebaseRemoteConfig.getInstance().getString("feed_buckets_settings").nullIfNullOrEmpty()
        if (jsonStr == null) {
            // Fall back to the bundled configuration
            jsonStr = context.resources.openRawResource(R.raw.buckets_config)
                .bufferedReader(Charset.forName("UTF-8")).readText()
        }
        // Both sources go through this one parse, so they must share the same JSON shape.
        RetrofitTools.gson().fromJson(jsonStr, BucketsSettings::class.java)
    }

    companion object {
        fun buildForInjection(context: Context): BucketSettingsService {
            return BucketSettingsService(context)
        }
    }
}
