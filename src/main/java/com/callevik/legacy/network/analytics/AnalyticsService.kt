/*
 * Turns click events into a single JSON request and hands it to AnalyticsApi. Each event's data
 * string is parsed, tagged with the device id and the platform, and added to a "clicks" array. The
 * companion builds the service from a Retrofit web service and supplies the device id.
 */
package com.callevik.legacy.network.analytics

import android.content.Context
import com.callevik.legacy.common.utilities.getPhoneInfo
import com.callevik.legacy.models.common.ClickEvent
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.retrofit.jsonObject
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.google.gson.JsonArray
import com.google.gson.JsonObject

open class AnalyticsService(
    private val api: AnalyticsApi
) {

    @Throws(ConnectionException::class)
    open fun sendClicks(context: Context, clicks: List<ClickEvent>): SimpleCall<Unit> {
        val gson = RetrofitTools.gson()
        val serializedLogs = JsonArray()
        clicks.forEach {
            // Each event's stored data must hold a JSON object, and the extra properties are added
            // to this freshly parsed copy.
            val click = gson.fromJson(it.data, JsonObject::class.java)
            click.addProperty("guest_id", getIdentifier(context))
            click.addProperty("platform", "android")
            serializedLogs.add(click)
        }
        // An empty clicks list still yields a request, {"clicks": []}.
        val request = jsonObject("clicks" to serializedLogs)
        return api.sendClicks(request)
    }

    companion object {

        fun buildForInjection(context: Context): AnalyticsService {
            return AnalyticsService(RetrofitTools.createWebService(context, AnalyticsApi::class.java))
        }

        fun getIdentifier(context: Context): String {
            return context.getPhoneInfo().deviceId
        }
    }

}
