/*
 * Per-event tracking data gathered in the UI; rank falls back to absoluteRank when omitted, and
 * the ad fields default to null.
 */
package com.callevik.platform.engagement.ui.model

data class EventMetadata(
    val eventId: String,
    val position: Int? = null,
    val page: Int,
    val absoluteRank: Int,
    val rank: Int = absoluteRank,
    val adId: String? = null,
    val campaignId: String? = null,
    val placementId: String? = null,
    @Suppress("UnusedPrivateProperty")
    private val name: String = "",
    val subInterface: EngagementSubInterface,
)
