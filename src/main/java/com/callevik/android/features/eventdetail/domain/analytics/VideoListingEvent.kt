package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

/**
 * The listing's video was paused: the event, the video's duration in seconds and the percentage
 * of it played.
 */
internal class VideoListingEvent(
    eventId: String,
    videoDuration: Int,
    videoPlayed: Int,
) : Event {
    override val category: Analytics.Category = EventListingsCategory
    override val action: Event.Action = EventDetailActions.ListingClickPauseVideo
    override val label: String? = null
    override val value: Long? = null

    private val params = listOf(
        Param(NetworkAnalyticsParamId.eventId, eventId),
        Param(NetworkAnalyticsParamId.videoDuration, videoDuration.toString()),
        Param(NetworkAnalyticsParamId.videoPlayed, videoPlayed.toString()),
    )

    override fun params(): List<Param> = params
}
