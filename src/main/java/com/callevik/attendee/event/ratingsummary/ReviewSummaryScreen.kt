/*
 * Shows an organizer's rating summary in one of three layouts, chosen from the view model's state,
 * and opens links that the view model sends back as effects. ReviewSummaryScreen requests the
 * summary once, draws ReviewSummaryContent from the collected state, and passes the collected
 * effect to HandleEffects. The first load and the retry button send the same
 * GetOrganizerReviewSummary event. The help-center link is sent to the view model as an event, and
 * a URL is opened only when a NavigateToUrl effect comes back.
 */
package com.callevik.attendee.event.ratingsummary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.error.CompactErrorStateWithLink
import com.callevik.android.ui.rating.breakdown.RatingBreakdown
import com.callevik.android.ui.rating.breakdown.RatingBreakdownLoading
import com.callevik.android.ui.rating.breakdown.RatingDisclaimer
import com.callevik.android.ui.rating.breakdown.RatingHeader
import com.callevik.android.ui.rating.breakdown.model.RatingSummary
import com.callevik.attendee.R

@Composable
internal fun ReviewSummaryScreen(
    viewModel: RatingSummaryViewModel,
    organizerId: String,
    openUrl: (String) -> Unit
) {
    // rememberSaveable keeps this flag across configuration changes and saved-state restoration,
    // so the summary is requested on first entry only.
    var firstTime by rememberSaveable {
        mutableStateOf(true)
    }

    // A Unit-keyed effect runs again each time this composable enters composition, for example
    // after rotation, so the flag check is what stops a repeated request.
    LaunchedEffect(Unit) {
        if (firstTime) {
            viewModel.event(RatingSummaryEvent.GetOrganizerReviewSummary(organizerId))
            firstTime = false
        }
    }

    // Collecting here recomposes the content on each new state value.
    ReviewSummaryContent(
        state = viewModel.state.collectAsState().value,
        viewModel = viewModel,
        onOpenHelpCenterLink = { viewModel.event(RatingSummaryEvent.OpenHelpCenterLink) },
        organizerId = organizerId
    )

    // None is the initial value, so nothing opens before the effect flow first emits.
    HandleEffects(
        effect = viewModel.effect.collectAsState(RatingSummaryEffect.None).value,
        openUrl = openUrl
    )
}

@Composable
internal fun ReviewSummaryContent(
    state: RatingSummaryState,
    viewModel: RatingSummaryViewModel,
    onOpenHelpCenterLink: () -> Unit,
    organizerId: String
) {
    // Each state gets its own layout, and the error branch needs organizerId so that it can repeat
    // the request.
    when (state) {
        is RatingSummaryState.Content -> {
            RatingSummaryContentState(
                ratingSummary = state.ratingSummary,
                onOpenHelpCenterLink = onOpenHelpCenterLink
            )
        }

        is RatingSummaryState.Error -> {
            RatingSummaryErrorState(
                viewModel = viewModel,
                organizerId = organizerId
            )
        }

        is RatingSummaryState.Loading -> {
            RatingSummaryLoadingState()
        }
    }
}

@Composable
internal fun RatingSummaryContentState(
    ratingSummary: RatingSummary,
    onOpenHelpCenterLink: () -> Unit
) {
    // wrapContentSize lets the column take only the space its header, breakdown and disclaimer
    // need.
    Column(
        modifier = Modifier
            .padding(horizontal = Spacing.xxxLarge)
            .padding(top = Spacing.xxxLarge, bottom = Spacing.large)
            .wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RatingHeader()
        RatingBreakdown(Modifier.padding(top = Spacing.large), ratingSummary)
        RatingDisclaimer(
            modifier = Modifier.padding(top = Spacing.xxxLarge),
            onOpenHelpCenterLink = onOpenHelpCenterLink
        )
    }
}

@Composable
private fun RatingSummaryErrorState(
    viewModel: RatingSummaryViewModel,
    organizerId: String
) {
    // The retry action sends the same event as the first load and does not reset the firstTime
    // flag.
    CompactErrorStateWithLink(
        modifier = Modifier.padding(vertical = Spacing.xxxLarge),
        title = stringResource(R.string.rating_details_error),
        actionText = stringResource(R.string.rating_try_again),
        onActionClicked = {
            viewModel.event(RatingSummaryEvent.GetOrganizerReviewSummary(organizerId))
        }
    )
}

@Composable
private fun RatingSummaryLoadingState() {
    RatingBreakdownLoading(
        Modifier.padding(
            top = Spacing.xLarge,
            bottom = Spacing.xxxLarge
        )
    )
}

/**
 * Runs the side effect once per NavigateToUrl value, not again when this recomposes while the same
 * value is current.
 */
@Composable
internal fun HandleEffects(effect: RatingSummaryEffect, openUrl: (String) -> Unit) {
    when (effect) {
        is RatingSummaryEffect.NavigateToUrl -> LaunchedEffect(effect) {
            openUrl(effect.url)
        }

        is RatingSummaryEffect.None -> {
            // Nothing
        }
    }
}
