package com.callevik.platform.engagement.ui.model

/**
 * One engagement with an event (impression, click, bookmark, ...): where it happened (screen, sub
 * interface, ranks, page) and, for ads, which ad, placement and campaign it belongs to. Report
 * actions also carry the reporter's email, comment and reason.
 */
data class EventTrackingMetadata(
    val eventId: String,
    val screen: EngagementScreens,
    val subInterface: EngagementSubInterface,
    val position: Int?,
    val absoluteRank: Int,
    val rank: Int,
    val event: EngagementAction,
    val page: Int,
    val adId: String? = null,
    val placementId: String? = null,
    val eidv2: List<String>? = null,
    val campaignId: String? = null,
    val email: String? = null,
    val comment: String? = null,
    val reason: String? = null,
    val userId: String? = null,
    val datesRequestItemList: List<String>? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val locationTargetId: String? = null,
    val searchKeyword: String? = null,
    val showOnline: Boolean? = null,
)
