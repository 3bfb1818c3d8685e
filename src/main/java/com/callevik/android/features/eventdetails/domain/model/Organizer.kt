/*
 * Models an event's organizer either as full profile info, with follower data and whether it is a
 * user or an organization, or as NoOrganizer.
 */
package com.callevik.android.features.eventdetails.domain.model

import com.callevik.legacy.models.common.ImageResource

sealed class Organizer {
    /**
     * Each type carries a string value, and ORGANIZATION maps to "organizer".
     */
    enum class Type(val value: String) {
        USER("user"),
        ORGANIZATION("organizer"),
    }

    class Info(
        val id: String,
        val name: String,
        val summary: String,
        val image: ImageResource?,
        val followers: Int,
        val isShowingFollowers: Boolean,
        val following: Boolean,
        val type: Type,
    ) : Organizer()

    object NoOrganizer : Organizer()
}
