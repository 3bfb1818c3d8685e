/*
 * Same shape as FollowableOrganizer, but keyed by event id instead of profile id.
 */
package com.callevik.android.features.eventdetails.presentation

import com.callevik.legacy.common.analytics.GACategory

data class LikeableEvent(
    val eventId: String,
    val name: String,
    val category: GACategory,
    val label: String,
    val bookmark: Boolean
)
