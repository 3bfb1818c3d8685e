package com.callevik.android.features.eventdetail.domain.model

import com.callevik.platform.models.domain.ImageResource
import kotlin.time.Duration

sealed class Organizer {
    enum class Type(val value: String) {
        USER("user"),
        ORGANIZATION("organizer"),
    }

    data class Info(
        val id: String,
        val name: String,
        val summary: String,
        val image: ImageResource?,
        val followers: Int,
        val events: Int,
        val tenure: Duration,
        val isShowingFollowers: Boolean,
        val followEnabled: Boolean,
        val verified: Boolean,
        val badgeType: String,
        val following: Boolean,
        val type: Type,
    ) : Organizer()

    data object NoOrganizer : Organizer()

    /** A copy with the follow state changed; without an organizer there is nothing to follow. */
    fun updateFollowStatus(status: Boolean): Organizer = when (this) {
        is Info -> copy(following = status)
        NoOrganizer -> this
    }

    /**
     * The event's organizer completed by the listing's (BFF) one: this one when known, else the
     * other.
     */
    operator fun plus(other: Organizer?): Organizer = if (this is Info) this else other ?: NoOrganizer

    /** Whether this is the organizer with the given id. */
    fun matches(id: String): Boolean = this is Info && this.id == id
}
