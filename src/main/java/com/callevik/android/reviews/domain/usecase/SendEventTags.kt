/*
 * Submits the user's selected event tags after recording the action in two places: an analytics
 * event with the SendTags action and the event id, and a develytics use-case event. Both tracking
 * calls run before the repository request, so they are recorded even when the submission then
 * fails.
 */
package com.callevik.android.reviews.domain.usecase

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.language.core.Either
import com.callevik.android.reviews.domain.model.TagsFailure
import com.callevik.android.reviews.domain.model.tag.SelectedEventTags
import com.callevik.android.reviews.domain.repository.ReviewRepository
import com.callevik.android.reviews.domain.tracking.ReviewAction
import com.callevik.android.reviews.domain.tracking.ReviewAnalyticsEvent
import com.callevik.android.reviews.domain.tracking.UseCaseDevelytics
import javax.inject.Inject

/**
 * Submit event tags.
 */
class SendEventTags @Inject constructor(
    private val reviewRepository: ReviewRepository,
    private val analytics: Analytics,
    private val develytics: Develytics,
) {

    suspend operator fun invoke(
        selectedEventTags: SelectedEventTags,
    ): Either<TagsFailure.SubmitTagsFailure, SelectedEventTags> {
        analytics.trackEvent(
            event = ReviewAnalyticsEvent(
                action = ReviewAction.SendTags,
                eventId = selectedEventTags.eventId
            )
        )
        develytics.trackEvent(UseCaseDevelytics.SendEventTags(name = "SendEventTags"))

        // The repository result is passed through as it is, either the failure or the tags it
        // returns; this class does not compare them with its input.
        return reviewRepository.sendEventTags(selectedEventTags)
    }

    companion object
}
