/*
 * Fetches the category tags for an event and a star rating from the review repository, and logs a
 * develytics use-case event on every call.
 */
package com.callevik.android.reviews.domain.usecase

import com.callevik.android.analytics.Develytics
import com.callevik.android.language.core.Either
import com.callevik.android.reviews.domain.model.TagsFailure
import com.callevik.android.reviews.domain.model.tag.Category
import com.callevik.android.reviews.domain.repository.ReviewRepository
import com.callevik.android.reviews.domain.tracking.UseCaseDevelytics
import com.callevik.android.reviews.domain.tracking.invalidEvent
import javax.inject.Inject

/**
 * Get event category tags
 */
class GetEventTags @Inject constructor(
    private val reviewRepository: ReviewRepository,
    private val develytics: Develytics,
) {

    suspend operator fun invoke(
        eventId: String?,
        rating: Int
    ): Either<TagsFailure.RetrieveTagsFailure, List<Category>> {
        develytics.trackEvent(UseCaseDevelytics.GetEventTags(name = "GetEventTags"))
        // A null or empty id is only reported as invalidEvent and is not rejected; the request
        // below still runs, with a null id sent as an empty string.
        if (eventId.isNullOrEmpty()) {
            develytics.trackError(invalidEvent)
        }

        // Both the failure and the tag list come straight from the repository; the rating is
        // neither checked nor mapped here.
        return reviewRepository.getEventCategoryTags(eventId.orEmpty(), rating)
    }

    companion object
}
