/*
 * Defines developer-facing use-case events for the review feature, all tagged with
 * Feature.RatingsAndReviews. Each subclass takes a name from the caller and defaults info to a
 * fixed description of one step: fetching the event, loading or navigating to confirmation, going
 * home, opening the tags screen, opening a legal guideline, loading tags, or changing the rating.
 */
package com.callevik.android.reviews.domain.tracking

import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.feature.Feature

sealed class ReviewDevelytics(name: String, info: String) :
    Event.UseCase(name, Feature.RatingsAndReviews, info) {

    /**
     * Callers may pass their own info, and only the default text is fixed.
     */
    class GetEventSuccess(
        name: String, info: String = "Get event to review success"
    ) : ReviewDevelytics(name, info)

    class LoadingReviewConfirmation(
        name: String, info: String = "Loading review confirmation screen"
    ) : ReviewDevelytics(name, info)

    class NavigateToConfirmation(
        name: String, info: String = "Navigating to Review Confirmation screen"
    ) : ReviewDevelytics(name, info)

    class NavigateToHome(
        name: String, info: String = "Navigating to home screen (feed)"
    ) : ReviewDevelytics(name, info)

    class NavigateToTagsScreen(
        name: String, info: String = "Navigating to Review Tags screen"
    ) : ReviewDevelytics(name, info)

    class OpenLegalGuideline(
        name: String, info: String = "Opening url in a browser"
    ) : ReviewDevelytics(name, info)

    class GetTagsSuccess(
        name: String, info: String = "Get tags successfully"
    ) : ReviewDevelytics(name, info)

    class ChangeRateSuccess(
        name: String, info: String = "Rating value changed"
    ) : ReviewDevelytics(name, info)
}
