/*
 * Reads two JSON values from Firebase Remote Config, a banner type and an array of banner strings,
 * and returns the banner string whose type matches the banner type's search type name, with that
 * banner type attached. getBannerString calls getBannerType first and only then parses the
 * strings, all inside suspendingNetworkCall. The result is null when the banner type parses to
 * null, when the strings JSON is malformed, or when no string matches.
 */
package com.callevik.attendee.network

import android.content.Context
import com.callevik.common.logs.ELog
import com.callevik.models.pomotedContent.BannerString
import com.callevik.models.pomotedContent.BannerType
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonSyntaxException

open class BannerSettingsService(val context: Context) {

    companion object {
        /**
         * Builds a plain instance from the context, with no caching.
         */
        fun buildForInjection(context: Context): BannerSettingsService {
            return BannerSettingsService(context)
        }
    }

    open suspend fun getBannerString(): BannerString? =
        suspendingNetworkCall {
            // Retrieve the type of the event banner
            val bannerType = getBannerType()

            if (bannerType != null) {
                // Retrieve the list of BannerString objects
                val bannerStringJSON = FirebaseRemoteConfig.getInstance().
                        getString("banner_strings")
                val bannerStrings =
                    try {
                        RetrofitTools.gson().fromJson(bannerStringJSON, Array<BannerString>::class.java)
                    } catch (error: JsonSyntaxException) {
                        ELog.e("FIREBASE: Error getting BannerString: $bannerStringJSON", error)
                        null
                    }

                // Look for a BannerString whose type matches the type of the banner
                var matchingBannerString:BannerString? = null
                // The loop never stops early, so when two strings both have the type "EVENT" the
                // later one in the array wins; a null searchParams means nothing can match.
                bannerStrings?.forEach { bannerString ->
                    bannerType.searchParams?.apply {
                        if (bannerString.type == searchType.name) {
                            matchingBannerString = bannerString
                        }
                    }
                }

                // Attach the banner type which it relates to and return it
                matchingBannerString?.bannerType = bannerType
                return@suspendingNetworkCall matchingBannerString
            }
            return@suspendingNetworkCall null
        }

    private fun getBannerType(): BannerType? {
        // Fetch the banner type configured in remote config
        val eventType = FirebaseRemoteConfig.getInstance().getString("android_banner_event_type")
        return RetrofitTools.gson().fromJson(eventType, BannerType::class.java)
    }
}
