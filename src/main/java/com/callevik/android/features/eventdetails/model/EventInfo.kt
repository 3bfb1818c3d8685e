/*
 * Holds an event's core details, all read-only except liked.
 */
package com.callevik.android.features.eventdetails.model

import com.callevik.legacy.models.destination.EventLiveStatus
import com.callevik.platform.models.domain.ImageResource

/**
 * Because liked is a var, toggling it changes the value seen by every holder of the same instance.
 */
class EventInfo(
    val id: String,
    val title: String,
    val summary: String,
    val url: String,
    var liked: Boolean,
    val online: Boolean,
    val `protected`: Boolean,
    val status: EventLiveStatus,
    val images: List<ImageResource>,
    val ageRestriction: AgeRestriction,
    val acceptRefunds: Boolean,
    val duration: Long,
    val listed: Boolean,
    val ownerId: String
)
