/*
 * Reads banner configuration from Firebase Remote Config. It parses a banner type first, then
 * searches a JSON array of banner strings for an entry whose type equals the name of that banner
 * type's search type. The match comes back with its banner type attached. The result is null when
 * there is no type, no match or a malformed array.
 */
package com.callevik.attendee.api

import android.content.Context
import com.callevik.attendee.models.BannerString
import com.callevik.attendee.models.BannerType
import com.callevik.common.logs.ELog
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonSyntaxException

open class BannerSettingsService(val context: Context) {
    open suspend fun getBannerString(): BannerString? {
        return suspendingNetworkCall {
            // Without a banner type nothing can be matched, so the function returns null before it
            // reads the strings.
            val bannerType = getBannerType() ?: return@suspendingNetworkCall null

            val bannerJson = FirebaseRemoteConfig.getInstance().getString("banner_strings")

            var bannerString: BannerString? = null
            try {
                val bannerStrings = RetrofitTools.gson().fromJson(bannerJson, Array<BannerString>::class.java)
                // The last entry matching the banner's search type wins
                bannerStrings?.forEach {
                    val params = bannerType.searchParams
                    // When searchParams is null no entry can match, and the result stays null.
                    if (params != null) {
                        if (it.type == params.searchType.name) {
                            bannerString = it
                        }
                    }
                }
            } catch (e: JsonSyntaxException) {
                ELog.e("FIREBASE: Error getting BannerString: $bannerJson", e)
            }

            bannerString?.bannerType = bannerType
            bannerString
        }
    }

    internal fun getBannerType(): BannerType? {
        val bannerData = FirebaseRemoteConfig.getInstance().getString("android_banner_event_type")
        // Gson returns null for an empty string, which getBannerString treats as no banner.
        return RetrofitTools.gson().fromJson(bannerData, BannerType::class.java)
    }

    companion object {
        fun buildForInjection(context: Context): BannerSettingsService {
            return BannerSettingsService(context)
        }
    }
}
