/*
 * Gives the review feature ready-made error types for Develytics. Each subclass supplies its own
 * defaults for category and info and passes them to Develytics.Error, together with the
 * `component` value in scope. The Sentry tracker turns an error into a breadcrumb. It then
 * captures the throwable if one is set, and otherwise captures the message.
 */
package com.callevik.android.reviews.domain.tracking

import com.callevik.android.analytics.Develytics

internal sealed class ReviewDevelyticsError(
    name: String,
    category: String,
    info: String,
    throwable: Throwable? = null
) : Develytics.Error(name, category, component, info, throwable) {
    /**
     * Occurs when token is null or empty
     */
    class WrongToken(
        name: String,
        category: String = "Unsupported param",
        info: String = "Review token is null or empty",
        throwable: Throwable? = null
    ) : ReviewDevelyticsError(name, category, info, throwable)

    /**
     * Occurs when eventId is null or empty
     */
    class InvalidEvent(
        name: String = "Invalid event",
        category: String = "Unsupported param",
        info: String = "EventId is null or empty",
        throwable: Throwable? = null
    ) : ReviewDevelyticsError(name, category, info, throwable)

    /**
     * User attempts to perform an action that requires content
     */
    class UIStateError(
        name: String,
        category: String = "UI state",
        action: String,
        info: String = "Attempt to $action before content is rendered.",
        throwable: Throwable? = null
    ) : ReviewDevelyticsError(name, category, info, throwable)

    /**
     * The default info is built from category, so it reads "...when calling network" unless the
     * caller passes a different category.
     */
    class UnexpectedResponse(
        name: String,
        category: String = "network",
        info: String = "Unexpected response from service when calling $category",
        throwable: Throwable? = null
    ) : ReviewDevelyticsError(name, category, info, throwable)

    /**
     * The throwable is required here, so Sentry captures an exception. For example, "Timeout" and
     * "Retry" give the info "Map Timeout failure to Retry".
     */
    class ReviewError(
        name: String,
        category: String = "network",
        reviewFailure: String,
        uiError: String,
        throwable: Throwable
    ) : ReviewDevelyticsError(name, category, "Map $reviewFailure failure to $uiError", throwable)
}
