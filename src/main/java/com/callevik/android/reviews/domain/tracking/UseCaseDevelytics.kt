/*
 * Defines the closed set of use-case tracking events for the ratings and reviews flow. Each
 * subclass passes a name and an info text up to Event.UseCase, and the feature is always fixed to
 * Feature.RatingsAndReviews. Callers usually supply only the name and keep the default info.
 */
package com.callevik.android.reviews.domain.tracking

import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.feature.Feature

sealed class UseCaseDevelytics(
    name: String,
    info: String,
) : Event.UseCase(
    name = name,
    feature = Feature.RatingsAndReviews,
    info = info,
) {
    class GetEventToReview(
        name: String,
        info: String = "Get event to review",
    ) : UseCaseDevelytics(
        name = name,
        info = info,
    )

    /**
     * reviewAction only feeds the default info text, so reviewAction "Attended" gives "Send
     * review: Attended". Passing info explicitly replaces that text.
     */
    class SendReview(
        name: String,
        reviewAction: String,
        info: String = "Send review: $reviewAction",
    ) : UseCaseDevelytics(
        name = name,
        info = info,
    )

    class GetEventTags(
        name: String,
        info: String = "Get event tags",
    ) : UseCaseDevelytics(
        name = name,
        info = info,
    )

    class SendEventTags(
        name: String,
        info: String = "Send event tags",
    ) : UseCaseDevelytics(
        name = name,
        info = info,
    )
}
