/*
 * Describes listing screen clicks as an experiment metric plus metadata. Every subclass fixes the
 * first two metric fields to "Listing" and "All" and differs only in the label and which id it
 * records. Booleans are turned into "true" or "false" text, so the whole metadata map stays String
 * to String.
 */
package com.callevik.android.features.eventdetails.domain.experiment

import com.callevik.android.configuration.experiment.model.ExperimentMetrics

sealed class ShareExperimentEvent(val metric: ExperimentMetrics, val metadata: Map<String, String>) {

    class ListingsShareButtonClicks(eventId: String, isUserAuthenticated: Boolean) :
        ShareExperimentEvent(
            ExperimentMetrics("Listing", "All", "Click - Share (Android) (event_count)"),
            mapOf("eventId" to eventId, "isUserAuthenticated" to isUserAuthenticated.toString())
        )

    class ListingsReportEventClicks(eventId: String, isUserAuthenticated: Boolean) :
        ShareExperimentEvent(
            ExperimentMetrics("Listing", "All", "Click - Report Event (Android) (event_count)"),
            mapOf("eventId" to eventId, "isUserAuthenticated" to isUserAuthenticated.toString())
        )

    /**
     * The organizer id is stored under the creatorId key, the same key the follow event uses.
     */
    class ListingsContactOrganizerClicks(organizerId: String, isUserAuthenticated: Boolean) :
        ShareExperimentEvent(
            ExperimentMetrics("Listing", "All", "Click - Contact Organizer (Android) (event_count)"),
            mapOf("creatorId" to organizerId, "isUserAuthenticated" to isUserAuthenticated.toString())
        )

    /**
     * The label names the action the click performs: with isCurrentlyFollowed true it reads "Click
     * - Unfollow Organizer (Android) (event_count)", otherwise "Click - Follow Organizer (Android)
     * (event_count)".
     */
    class ListingsFollowOrganizerClicks(isCurrentlyFollowed: Boolean, creatorId: String, isUserAuthenticated: Boolean) :
        ShareExperimentEvent(
            ExperimentMetrics(
                "Listing",
                "All",
                "Click - ${if (isCurrentlyFollowed) "Unfollow" else "Follow"} Organizer (Android) (event_count)"
            ),
            mapOf("creatorId" to creatorId, "isUserAuthenticated" to isUserAuthenticated.toString())
        )

    class ListingsLikeEventClicks(eventId: String, isUserAuthenticated: Boolean) :
        ShareExperimentEvent(
            ExperimentMetrics("Listing", "All", "Click - Like (Android) (event_count)"),
            mapOf("eventId" to eventId, "isUserAuthenticated" to isUserAuthenticated.toString())
        )

    /**
     * A dislike click is reported with the "Unlike" label.
     */
    class ListingsDislikeEventClicks(eventId: String, isUserAuthenticated: Boolean) :
        ShareExperimentEvent(
            ExperimentMetrics("Listing", "All", "Click - Unlike (Android) (event_count)"),
            mapOf("eventId" to eventId, "isUserAuthenticated" to isUserAuthenticated.toString())
        )
}
