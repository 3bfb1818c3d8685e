/*
 * Maps UI EventMetadata to EventTrackingMetadata and adds the screen and action chosen by the
 * caller; the report variant also carries the email, comment and reason entered by the user.
 */
package com.callevik.platform.engagement.ui.model

/**
 * Email, comment and reason are left to EventTrackingMetadata's defaults.
 */
fun EventMetadata.toDomain(screen: EngagementScreens, action: EngagementAction): EventTrackingMetadata {
    return EventTrackingMetadata(
        eventId = eventId,
        screen = screen,
        subInterface = this.subInterface,
        position = position,
        absoluteRank = absoluteRank,
        rank = rank,
        event = action,
        page = page,
        adId = adId,
        placementId = placementId,
        campaignId = campaignId,
    )
}

fun EventMetadata.toReportDomain(
    screen: EngagementScreens,
    action: EngagementAction,
    email: String,
    comment: String,
    reason: String,
): EventTrackingMetadata {
    return EventTrackingMetadata(
        eventId = eventId,
        screen = screen,
        subInterface = this.subInterface,
        position = position,
        absoluteRank = absoluteRank,
        rank = rank,
        event = action,
        page = page,
        adId = adId,
        placementId = placementId,
        campaignId = campaignId,
        email = email,
        comment = comment,
        reason = reason,
    )
}
