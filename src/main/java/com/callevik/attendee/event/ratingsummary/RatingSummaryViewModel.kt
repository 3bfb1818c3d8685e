/*
 * Drives the rating summary modal, starting in Loading. handleEvent sends a summary request to a
 * coroutine that sets Loading, calls the organizer summary use case, logs a modal-open analytics
 * event labelled with the outcome, and then publishes Error or Content. A help center request logs
 * a click and emits a NavigateToUrl effect with the URL from the help center use case.
 */
package com.callevik.attendee.event.ratingsummary

import androidx.lifecycle.viewModelScope
import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.language.core.Either
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.attendee.event.tracking.ListingAction
import com.callevik.attendee.event.tracking.ListingAnalyticsEvent
import com.callevik.attendee.event.usecase.GetOrganizerRatingSummary
import com.callevik.attendee.event.usecase.GetRatingHelpCenterUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Rating Summary Modal ViewModel.
 * Components being used by MVI Pattern.
 *
 * @param getOrganizerRatingSummary use case to get organizer rating summary details.
 * @param getHelpCenterUrl use case to get rating help center url.
 * @param develytics used for detailed logging and debugging.
 * @param analytics used to track Rating Summary Modal opening and help center link clicks.
 */
@HiltViewModel
class RatingSummaryViewModel @Inject constructor(
    private val getOrganizerRatingSummary: GetOrganizerRatingSummary,
    private val getHelpCenterUrl: GetRatingHelpCenterUrl,
    private val develytics: Develytics,
    private val analytics: Analytics
) : MviViewModel<RatingSummaryState, RatingSummaryEvent, RatingSummaryEffect>(
    initialState = RatingSummaryState.Loading
) {

    companion object {
        const val TAG = "RatingSummaryViewModel"
    }

    override fun handleEvent(event: RatingSummaryEvent) {
        when (event) {
            is RatingSummaryEvent.GetOrganizerReviewSummary -> getOrganizerRating(
                event.organizerId
            )
            is RatingSummaryEvent.OpenHelpCenterLink -> openUrl()
        }
    }

    private fun getOrganizerRating(organizerId: String) = viewModelScope.launch {
        // Resetting to Loading first means a repeated request shows loading, not the previous
        // content or error, while the call runs.
        state { RatingSummaryState.Loading }
        when (val response = getOrganizerRatingSummary(organizerId)) {
            is Either.Left -> {
                val error = response.value
                // The analytics event is sent before the state changes, so the open is recorded
                // even when the call fails.
                trackRatingSummaryOpened("Failure")
                state { RatingSummaryState.Error(error) }
            }
            is Either.Right -> {
                val ratingSummary = response.value
                trackRatingSummaryOpened("Success")
                // Content holds the UI RatingSummary model, so the use case result goes through
                // toUI before it is published.
                state { RatingSummaryState.Content(ratingSummary.toUI()) }
            }
        }
    }

    private fun openUrl() {
        analytics.trackEvent(
            ListingAnalyticsEvent(action = ListingAction.HelpCenterLinkOpened)
        )
        val url = getHelpCenterUrl()
        // Navigation is sent as an effect, so the modal's current state stays as it is.
        effect { RatingSummaryEffect.NavigateToUrl(url) }
    }

    /**
     * Both outcomes log the same RatingsModalOpen action; only the label, "Success" or "Failure",
     * tells them apart.
     */
    private fun trackRatingSummaryOpened(status: String) {
        analytics.trackEvent(
            ListingAnalyticsEvent(
                action = ListingAction.RatingsModalOpen,
                label = status
            )
        )
    }
}
