/*
 * Gson deserializer that turns a JSON string into a BranchCustomAction. Six known strings map to
 * their constants; anything else is reported to Develytics as a parsing error and becomes UNKNOWN.
 */
package com.callevik.legacy.network.utilities.retrofit

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature
import com.callevik.legacy.models.branchIO.BranchCustomAction
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BranchCustomActionDeserializer(private val develytics: Develytics) : JsonDeserializer<BranchCustomAction> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): BranchCustomAction {
        // A null json reaches the else branch, but asString throws for a JSON object or a
        // multi-element array.
        return when (json?.asString) {
            "show_login" -> BranchCustomAction.SHOW_LOGIN
            "show_onboarding" -> BranchCustomAction.SHOW_ONBOARDING
            "show_tickets" -> BranchCustomAction.SHOW_TICKETS
            "follow_organizer" -> BranchCustomAction.FOLLOW_ORGANIZER
            "follow_collection" -> BranchCustomAction.FOLLOW_COLLECTION
            "save_event" -> BranchCustomAction.SAVE_EVENT
            else -> {
                // Unknown values are tracked rather than thrown, so parsing of the enclosing
                // object carries on.
                trackDeserializeError(json)
                BranchCustomAction.UNKNOWN
            }
        }
    }

    /**
     * json?.asString repeats the earlier conversion, giving the same unmatched string, or null
     * when json is null.
     */
    private fun trackDeserializeError(json: JsonElement?) {
        develytics.trackError(
            Error.Parsing(
                name = "BranchCustomActionDeserializer",
                feature = Feature.Networking,
                info = "Unknown BranchCustomAction: ${json?.asString}"
            )
        )
    }
}
