/*
 * Declares the Retrofit suspend endpoints of the review flow: looking up the event to review from
 * a review token, an organizer's rating summary, the tag categories offered for an event at a
 * given rating, and posting a review and its selected tags. Path values are substituted into the
 * relative URLs and the Query parameters are appended as query strings. The event returned by the
 * token lookup carries the id that the category tag call takes. With Retrofit, a non-2xx response
 * makes a suspend call throw rather than return a body, so callers must handle failures.
 */
package com.callevik.android.reviews.data.datasource

import com.callevik.android.reviews.data.datasource.dto.event.EventToReviewDto
import com.callevik.android.reviews.data.datasource.dto.rating.RatingSummaryDto
import com.callevik.android.reviews.data.datasource.dto.review.ReviewDto
import com.callevik.android.reviews.data.datasource.dto.tag.CategoryDto
import com.callevik.android.reviews.data.datasource.dto.tag.SelectedEventTagsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReviewApi {

    // -- Get event to review ------------------------------------------------------------------------------
    @GET("reviews/token/{reviewToken}")
    suspend fun getEventToReview(@Path("reviewToken") reviewToken: String): EventToReviewDto

    // -- Get organizer ratings summary ------------------------------------------------------------------------------
    @GET("reviews/organizer_rating/{organizer_id}/")
    suspend fun getOrganizerRatingSummary(
        @Path("organizer_id") organizerId: String,
        @Query("filter") filter: Boolean,
        @Query("locale") locale: String
    ): RatingSummaryDto

    // -- Get category tags ------------------------------------------------------------------------------
    @GET("reviews/tags/event/{event_id}/")
    suspend fun getEventCategoryTags(
        @Path("event_id") eventId: String,
        @Query("rating") rating: Int,
        @Query("locale") locale: String
    ): List<CategoryDto>

    // -- Send Review ----------------------------------------------------------------------------------------
    @POST("reviews/user_review")
    suspend fun sendReview(@Body review: ReviewDto): ReviewDto

    // -- Send Event Tags ----------------------------------------------------------------------------------------
    @POST("reviews/user_review/tags")
    suspend fun sendEventTags(@Body selectedEventTags: SelectedEventTagsDto): SelectedEventTagsDto
}
