package com.callevik.attendee.legacy.network

import android.content.Context
import com.callevik.attendee.R
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.models.destination.BucketsSettings
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

open class BucketSettingsService(val context: Context) {

    /**
     * The call's null result is turned into a NullPointerException by the trailing !!, so callers
     * always get a value or an exception.
     */
    open suspend fun getBucketsSettings(): BucketsSettings = suspendingNetworkCall {
        val firebaseConfig = FirebaseRemoteConfig.getInstance()
        // Falls back to the bundled config when remote config has no value
        val json = firebaseConfig.getString("feed_buckets_settings").nullIfNullOrEmpty() ?: context.resources.openRawResource(R.raw.buckets_config).bufferedReader().readText()

        return@suspendingNetworkCall RetrofitTools.gson().fromJson(json, BucketsSettings::class.java)
    }!!

    companion object {
        /**
         * Provides an instance of this service for injection.
         *
         * @param context The Android [Context] in which this service will run.
         * @return A new [BucketSettingsService] instance.
         */
        fun buildForInjection(context: Context): BucketSettingsService = BucketSettingsService(context)
    }
}
