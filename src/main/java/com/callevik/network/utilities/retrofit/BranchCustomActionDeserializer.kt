/*
 * Gson deserializer that maps a JSON string to a BranchCustomAction constant by exact,
 * case-sensitive match. Any other value, including a null element, becomes UNKNOWN instead of
 * failing the parse, and the unrecognized value is reported to Develytics as an error. Because
 * unknown actions are absorbed here, callers of Gson always receive a constant for a string or
 * null input.
 */
package com.callevik.network.utilities.retrofit

import com.callevik.android.analytics.Develytics
import com.callevik.models.branchIO.BranchCustomAction
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Deserializes [BranchCustomAction]s.
 */
class BranchCustomActionDeserializer(val develytics: Develytics) : JsonDeserializer<BranchCustomAction> {
    /**
     * A null element gives a null string, which matches no branch, so it falls to UNKNOWN;
     * "Show_Login" also yields UNKNOWN because matching is case-sensitive.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BranchCustomAction =
            when (json?.asString) {
                "follow_collection" -> BranchCustomAction.FOLLOW_COLLECTION
                "show_tickets" -> BranchCustomAction.SHOW_TICKETS
                "show_login" -> BranchCustomAction.SHOW_LOGIN
                "save_event" -> BranchCustomAction.SAVE_EVENT
                "show_onboarding" -> BranchCustomAction.SHOW_ONBOARDING
                "follow_organizer" -> BranchCustomAction.FOLLOW_ORGANIZER
                else -> {
                    // Tracking happens before UNKNOWN is returned, so every unrecognized value
                    // produces one Develytics error for each element parsed.
                    trackDeserializeError(json)
                    BranchCustomAction.UNKNOWN
                }
            }

    private fun trackDeserializeError(json: JsonElement?) {
        // The message repeats the raw string value, or "null" when the element is absent.
        val error = Develytics.Error(
                action = "deserialize",
                name = "BranchCustomActionDeserializer",
                component = component,
                message = "Unknown BranchCustomAction: ${json?.asString}",
                null)
        develytics.trackError(error)
    }
}
