/*
 * Holds one event's identity, text, access flags, live status, images, age rule, refund policy,
 * duration and organizer id as one record.
 */
package com.callevik.android.features.eventdetails.domain.model

import com.callevik.legacy.models.destination.EventLiveStatus
import com.callevik.platform.models.domain.ImageResource
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Only liked is var, and as a data class property it takes part in equals and hashCode, so
 * changing it changes both while the instance sits in a hash collection.
 */
data class EventInfo(
    val id: String,
    val title: String,
    val summary: String,
    val url: String,
    var liked: Boolean,
    val online: Boolean,
    val protected: Boolean,
    val status: EventLiveStatus,
    val images: List<ImageResource>,
    val ageRestriction: AgeRestriction,
    val acceptRefunds: Boolean,
    val duration: Long,
    val listed: Boolean,
    // User id of the event organizer.
    val ownerId: String
) {
    fun test() {
        val url = "https://www.qa-host.example/checkout-external".toHttpUrlOrNull()!!.newBuilder()
            .addEncodedQueryParameter("parent", "https://www.qa-host.example/")
            .addEncodedQueryParameter("eid", id)
            .addEncodedQueryParameter("ticketsPageSize", "compact")
    }
}
