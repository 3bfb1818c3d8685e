/*
 * Logs a "purchase_completed" custom event to Braze from a JSON string and reports success as a
 * Boolean. The string is parsed into a JSONObject, which is passed whole to the BrazeProperties
 * constructor instead of being copied key by key as on the abandoned-cart path. Results go to the
 * debug logger and are recorded as Develytics actions.
 */
package com.callevik.android.integrations.braze.purchasecompleted

import android.app.Application
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.callevik.android.analytics.Develytics
import com.callevik.android.integrations.braze.develytics.BrazeSetPurchaseCompleted
import com.callevik.android.integrations.braze.develytics.BrazeSetPurchaseCompletedException
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class SetBrazePurchaseCompletedEvent @Inject constructor(
    private val application: Application,
    private val logger: Logger,
    private val develytics: Develytics
) {

    /**
     * Returns true only when parsing and logging the event finish without throwing. Malformed
     * input (JSONException) and any other exception both log the message and record the same
     * failure action before returning false.
     */
    operator fun invoke(jsonString: String): Boolean {

        return try {
            val json = jsonString.toJSONObject()
            val eventProperties = BrazeProperties(json)

            val braze = Braze.getInstance(application)
            braze.logCustomEvent(
                "purchase_completed",
                eventProperties
            )

            logger.d(
                Feature.PushNotifications,
                "SetBrazePurchaseCompletedEvent.invoke()\n$jsonString"
            )
            develytics.logAction(BrazeSetPurchaseCompleted)
            true
        } catch (error: JSONException) {
            logger.d(
                Feature.PushNotifications,
                "SetBrazePurchaseCompletedEvent.invoke()\n${error.message}"
            )
            develytics.logAction(BrazeSetPurchaseCompletedException)
            false
        } catch (error: Exception) {
            logger.d(
                Feature.PushNotifications,
                "SetBrazePurchaseCompletedEvent.invoke()\n${error.message}"
            )
            develytics.logAction(BrazeSetPurchaseCompletedException)
            false
        }
    }

    /**
     * Throws JSONException when the string is not a JSON object, and the first catch in invoke
     * handles it.
     */
    private fun String.toJSONObject(): JSONObject {
        return JSONObject(this)
    }

    companion object
}
