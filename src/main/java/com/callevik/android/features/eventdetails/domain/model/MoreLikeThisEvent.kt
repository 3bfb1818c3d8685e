/*
 * Bundles event info, organizer, pricing and schedule; equality is by reference.
 */
package com.callevik.android.features.eventdetails.domain.model

class MoreLikeThisEvent(
    val info: EventInfo,
    val organizer: Organizer,
    val pricing: Pricing,
    val schedule: Schedule
)
