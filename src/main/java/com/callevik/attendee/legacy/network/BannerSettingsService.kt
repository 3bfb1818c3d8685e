/*
 * Reads promoted-banner settings from Firebase Remote Config using the RetrofitTools Gson.
 * getBannerString first gets the event type from getBannerType, then parses the banner string
 * list. It picks the entry whose type equals the search type's name and attaches the event type to
 * that entry.
 */
package com.callevik.attendee.legacy.network

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.models.pomotedContent.BannerString
import com.callevik.legacy.models.pomotedContent.BannerType
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonSyntaxException

open class BannerSettingsService(val context: Context) {

    open suspend fun getBannerString(): BannerString? = suspendingNetworkCall {
        // A null banner type ends the call with no banner.
        val bannerType = getBannerType() ?: return@suspendingNetworkCall null
        var bannerString: BannerString? = null

        val json = FirebaseRemoteConfig.getInstance().getString("banner_strings")
        // Malformed JSON is logged and treated as an absent list, so a null result is returned
        // instead of an exception.
        val bannerStrings = try {
            RetrofitTools.gson().fromJson(json, Array<BannerString>::class.java)
        } catch (exception: JsonSyntaxException) {
            ELog.e("FIREBASE: Error getting BannerString: $json", exception)
            null
        }
        // When several entries match, the last one wins because each match overwrites
        // bannerString; with null searchParams nothing matches.
        bannerStrings?.forEach {
            bannerType.searchParams?.let { searchParameters ->
                if (it.type == searchParameters.searchType.name) {
                    bannerString = it
                }
            }
        }
        bannerString?.bannerType = bannerType
        return@suspendingNetworkCall bannerString
    }

    @VisibleForTesting
    fun getBannerType(): BannerType? {
        val json = FirebaseRemoteConfig.getInstance().getString("android_banner_event_type")
        return RetrofitTools.gson().fromJson(json, BannerType::class.java)
    }

    companion object {
        fun buildForInjection(context: Context): BannerSettingsService = BannerSettingsService(context)
    }
}
