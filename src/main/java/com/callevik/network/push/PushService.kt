/*
 * Wraps PushApi so callers need not pass the application name. Reads ask the server for this
 * application's list, and writes fold a list of preferences into one JSON object sent in a single
 * POST. Callers then run the returned call themselves, by enqueueing or executing it.
 */
package com.callevik.network.push

import android.content.Context
import com.callevik.models.common.PushPreference
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.jsonObject
import com.google.gson.JsonObject

class PushService(private val application: String, private val api: PushApi) {

    fun getPushPreferences(): SimpleCall<PushPreferenceList?> {
        return api.getPushPreference(application)
    }

    fun setPushPreferences(
        preferences: List<PushPreference>
    ): SimpleCall<Unit> {
        val data = jsonObject(
            "application" to
                application
        )
        for (preference in preferences) {
            // Each preference becomes a boolean property keyed by its id, e.g. {"application":
            // ..., "news": true}; a repeated id replaces the earlier value.
            data.addProperty(preference.id, preference.isEnabled)
        }
        return api.setPushPreference(data)
    }

    companion object {

        @JvmStatic
        fun buildForInjection(context: Context, application: String): PushService {
            return PushService(application, RetrofitTools.createWebService(context, PushApi::class.java))
        }
    }
}
