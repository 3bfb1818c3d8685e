/*
 * Turns rating-summary screen events into screen state and one-off navigation effects. A summary
 * request first shows Loading, then calls the use case and moves to Error or Content depending on
 * whether the Either result is Left or Right. Either way it logs a RatingsModalOpen analytics
 * event labelled with the outcome. A help-link request logs its own action, gets the help center
 * URL and emits it as a NavigateToUrl effect.
 */
package com.callevik.attendee.legacy.event.ratingsummary

import com.callevik.android.analytics.Analytics
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.language.core.Either
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.attendee.legacy.event.ratingsummary.RatingSummaryEffect.NavigateToUrl
import com.callevik.attendee.legacy.event.ratingsummary.RatingSummaryEvent.GetOrganizerReviewSummary
import com.callevik.attendee.legacy.event.ratingsummary.RatingSummaryEvent.OpenHelpCenterLink
import com.callevik.attendee.legacy.event.ratingsummary.RatingSummaryState.Content
import com.callevik.attendee.legacy.event.ratingsummary.RatingSummaryState.Error
import com.callevik.attendee.legacy.event.ratingsummary.RatingSummaryState.Loading
import com.callevik.attendee.legacy.event.tracking.ListingAction
import com.callevik.attendee.legacy.event.tracking.ListingAnalyticsEvent
import com.callevik.attendee.legacy.event.usecase.GetOrganizerRatingSummary
import com.callevik.attendee.legacy.event.usecase.GetRatingHelpCenterUrl

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The initial state passed to the base class is Loading, so the screen shows progress until the
 * first summary request finishes.
 */
@HiltViewModel
internal class RatingSummaryViewModel @Inject constructor(
    private val getOrganizerRatingSummary: GetOrganizerRatingSummary,
    private val getHelpCenterUrl: GetRatingHelpCenterUrl,
    private val analytics: Analytics,
    @DefaultDispatcher dispatcher: CoroutineDispatcher,
) :
    MviViewModel<RatingSummaryState, RatingSummaryEvent, RatingSummaryEffect>(
        Loading,
        dispatcher,
    ) {

    override suspend fun handleEvent(event: RatingSummaryEvent) {
        when (event) {
            is GetOrganizerReviewSummary -> getOrganizerRating(event.organizerId)
            is OpenHelpCenterLink -> openUrl()
        }
    }

    private suspend fun getOrganizerRating(organizerId: String) {
        // Resetting to Loading before each fetch means a repeated request never leaves an earlier
        // Content or Error showing while it waits.
        state { Loading }
        when (val result = getOrganizerRatingSummary(organizerId)) {
            is Either.Left -> {
                // Analytics is recorded before the state changes; the same action is used for both
                // outcomes, and only the label tells Failure from Success.
                trackRatingSummaryOpened("Failure")
                state { Error(result.value) }
            }
            is Either.Right -> {
                trackRatingSummaryOpened("Success")
                // The domain result is mapped with toUI before it is stored, so Content holds only
                // the UI form.
                state { Content(result.value.toUI()) }
            }
        }
    }

    private fun openUrl() {
        // The click is tracked before the URL is read and sent as an effect rather than stored in
        // state.
        analytics.trackEvent(ListingAnalyticsEvent(ListingAction.HelpCenterLinkOpened))
        val url = getHelpCenterUrl()
        effect { NavigateToUrl(url) }
    }

    private fun trackRatingSummaryOpened(label: String) {
        analytics.trackEvent(ListingAnalyticsEvent(ListingAction.RatingsModalOpen, label))
    }

    companion object
}
