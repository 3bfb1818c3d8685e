/*
 * Pairs event info and organizer with pricing and schedule for a related-event entry.
 */
package com.callevik.android.features.eventdetails.model

class MoreLikeThisEvent(
    val info: EventInfo,
    val organizer: Organizer,
    val pricing: Pricing,
    val schedule: Schedule
)
