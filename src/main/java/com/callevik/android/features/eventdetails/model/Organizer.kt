/*
 * Represents an event's organizer as either absent or a full profile whose Type maps each kind to
 * a string value.
 */
package com.callevik.android.features.eventdetails.model

import com.callevik.legacy.models.common.ImageResource

sealed class Organizer {
    object NoOrganizer : Organizer()
    class Info(
        val id: String,
        val name: String,
        val summary: String,
        val image: ImageResource?,
        val followers: Int,
        val isShowingFollowers: Boolean,
        val following: Boolean,
        val type: Type
    ) : Organizer()

    enum class Type(val value: String) {
        /**
         * ORGANIZATION maps to "organizer", not "organization".
         */
        USER("user"),
        ORGANIZATION("organizer");
    }
}
