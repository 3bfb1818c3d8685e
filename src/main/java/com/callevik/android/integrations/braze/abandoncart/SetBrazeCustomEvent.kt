/*
 * Turns a JSON string into Braze event properties and logs them to Braze as a "cart_abandoned"
 * custom event, returning whether that worked. Parsing runs first, so a malformed string fails
 * before Braze is reached. Each outcome is written to the debug logger under the push
 * notifications feature and recorded as a Develytics success or exception action.
 */
package com.callevik.android.integrations.braze.abandoncart

import android.app.Application
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.callevik.android.analytics.Develytics
import com.callevik.android.integrations.braze.develytics.BrazeSetCartAbandoned
import com.callevik.android.integrations.braze.develytics.BrazeSetCartAbandonedException
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class SetBrazeCustomEvent @Inject constructor(
    private val application: Application,
    private val logger: Logger,
    private val develytics: Develytics
) {

    /**
     * Returns true only when parsing and the Braze call both finish without throwing, and false on
     * any exception. On success the logger gets the raw input; on failure it gets only the error
     * message.
     */
    operator fun invoke(jsonString: String): Boolean {

        return try {
            val eventProperties = jsonString.toBrazeProperties()

            val braze = Braze.getInstance(application)
            braze.logCustomEvent(
                "cart_abandoned",
                eventProperties
            )

            logger.d(
                Feature.PushNotifications,
                "SetBrazeCustomEvent.invoke()\n$jsonString"
            )
            develytics.logAction(BrazeSetCartAbandoned)
            true
        } catch (error: JSONException) {
            logger.d(
                Feature.PushNotifications,
                "SetBrazeCustomEvent.invoke()\n${error.message}"
            )
            // Both catch branches record the same exception action, so Develytics does not tell a
            // parse error apart from a Braze failure.
            develytics.logAction(BrazeSetCartAbandonedException)
            false
        } catch (error: Exception) {
            logger.d(
                Feature.PushNotifications,
                "SetBrazeCustomEvent.invoke()\n${error.message}"
            )
            develytics.logAction(BrazeSetCartAbandonedException)
            false
        }
    }

    private fun String.toJSONObject(): JSONObject {
        return JSONObject(this)
    }

    /**
     * Copies each top-level key of the parsed object into BrazeProperties, keeping strings,
     * numbers and booleans typed. For example, {"cart_id":"a1","count":2,"items":[1,2]} gives
     * cart_id "a1", count 2 as an Int, and items as the string "[1,2]".
     */
    private fun String.toBrazeProperties(): BrazeProperties {
        val json = this.toJSONObject()
        val brazeProperties = BrazeProperties()

        json.keys().forEach { key ->
            val value = json.opt(key)
            when (value) {
                is String -> brazeProperties.addProperty(key, value)
                is Int -> brazeProperties.addProperty(key, value)
                is Long -> brazeProperties.addProperty(key, value)
                is Float -> brazeProperties.addProperty(key, value.toDouble())
                is Double -> brazeProperties.addProperty(key, value)
                is Boolean -> brazeProperties.addProperty(key, value)
                // Handle other types like nested JSONObject or JSONArray
                else -> {
                    // JSON null values are dropped rather than sent as a "null" string, while
                    // nested objects and arrays reach Braze as their JSON text.
                    if (value != JSONObject.NULL && value != null) {
                        brazeProperties.addProperty(key, value.toString())
                    }
                }
            }
        }

        return brazeProperties
    }

    companion object
}
