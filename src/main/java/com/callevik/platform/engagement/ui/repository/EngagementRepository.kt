/*
 * Domain port through which an engagement is handed off for logging; returns nothing.
 */
package com.callevik.platform.engagement.ui.repository

import com.callevik.platform.engagement.ui.model.EventTrackingMetadata

interface EngagementRepository {
    suspend fun logEngagement(eventTrackingMetadata: EventTrackingMetadata)
}
