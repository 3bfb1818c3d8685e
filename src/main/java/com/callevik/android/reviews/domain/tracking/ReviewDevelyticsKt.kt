/*
 * Provides development error values for the review feature: fixed ones for a missing token or
 * event id, and builders that put a service detail or an attempted action into the message.
 */
@file:JvmName("ReviewDevelyticsKt")

package com.callevik.android.reviews.domain.tracking

import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature

val invalidToken = Error.InvalidResponse(
    "Wrong token",
    Feature.RatingsAndReviews,
    "Review token is null or empty"
)

val invalidEvent = Error.InvalidResponse("Invalid event", Feature.RatingsAndReviews, "EventId is null or empty")

fun unexpectedResponse(info: String) = Error.InvalidResponse(
    "Unexpected response",
    Feature.RatingsAndReviews,
    "Unexpected response from service [$info]"
)

/**
 * For example, action "submit" gives "Attempt to submit before content is rendered."
 */
fun invalidUIState(action: String) = Error.Rendering(
    "Invalid UI State",
    Feature.RatingsAndReviews,
    "Attempt to $action before content is rendered."
)
