/*
 * Shows an organizer's rating summary, driven by a view model's state and one-shot effects.
 * ReviewSummaryScreen asks for the first load, collects the state and effect flows, and hands the
 * state to ReviewSummaryContent, which picks a content, error or loading layout by its type. The
 * disclaimer's link and the error's retry both report back through viewModel.event. NavigateToUrl
 * effects are passed to the caller's openUrl.
 */
package com.callevik.attendee.legacy.event.ratingsummary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
    openUrl: (String) -> Unit,
) {
    // Keyed on Unit, this runs on first composition and again whenever the screen re-enters
    // composition; initOnce keeps it from refetching after rotation, while a view model recreated
    // after process restore still receives the initial load.
    LaunchedEffect(Unit) {
        viewModel.initOnce(RatingSummaryEvent.GetOrganizerReviewSummary(organizerId))
    }

    val state = viewModel.state.collectAsState()
    // The effect flow needs a starting value, and None makes HandleEffects do nothing until the
    // view model emits.
    val effect = viewModel.effect.collectAsState(RatingSummaryEffect.None)

    ReviewSummaryContent(
        state = state.value,
        viewModel = viewModel,
        onOpenHelpCenterLink = {
            viewModel.event(RatingSummaryEvent.OpenHelpCenterLink)
        },
        organizerId = organizerId,
    )

    // Called during composition; openUrl runs once per new effect value, not on each
    // recomposition while the effect value stays NavigateToUrl.
    HandleEffects(effect = effect.value, openUrl = openUrl)
}

@Composable
internal fun ReviewSummaryContent(
    state: RatingSummaryState,
    viewModel: RatingSummaryViewModel,
    onOpenHelpCenterLink: () -> Unit,
    organizerId: String,
) {
    // Any state other than these three types composes nothing, so the area stays empty.
    when (state) {
        is RatingSummaryState.Content -> {
            RatingSummaryContentState(
                ratingSummary = state.ratingSummary,
                onOpenHelpCenterLink = onOpenHelpCenterLink,
            )
        }

        is RatingSummaryState.Error -> {
            // The view model and organizerId are passed down so the retry button can send the same
            // load request as the first load.
            RatingSummaryErrorState(
                viewModel = viewModel,
                organizerId = organizerId,
            )
        }

        is RatingSummaryState.Loading -> {
            RatingSummaryLoadingState()
        }

        else -> {
            // Do nothing
        }
    }
}

@Composable
fun RatingSummaryContentState(
    ratingSummary: RatingSummary,
    onOpenHelpCenterLink: () -> Unit,
) {
    // The horizontal and top padding are both xxxLarge and the bottom is large. wrapContentSize
    // comes after the padding, so the column is sized to its children plus those insets.
    Column(
        modifier = Modifier
            .padding(horizontal = Spacing.xxxLarge)
            .padding(top = Spacing.xxxLarge, bottom = Spacing.large)
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RatingHeader()

        // The breakdown sits a large gap below the header, while the disclaimer below it gets the
        // wider xxxLarge gap.
        RatingBreakdown(
            modifier = Modifier.padding(top = Spacing.large),
            model = ratingSummary,
        )

        RatingDisclaimer(
            modifier = Modifier.padding(top = Spacing.xxxLarge),
            onOpenHelpCenterLink = onOpenHelpCenterLink,
        )
    }
}

@Composable
private fun RatingSummaryErrorState(
    viewModel: RatingSummaryViewModel,
    organizerId: String,
) {
    // Unlike the first load, which goes through initOnce, the retry calls event directly, so every
    // tap sends a fresh GetOrganizerReviewSummary.
    CompactErrorStateWithLink(
        modifier = Modifier
            .padding(vertical = Spacing.xxxLarge),
        errorMessage = stringResource(R.string.rating_details_error),
        ctaText = stringResource(R.string.rating_try_again),
        onClick = {
            viewModel.event(RatingSummaryEvent.GetOrganizerReviewSummary(organizerId))
        },
    )
}

@Composable
private fun RatingSummaryLoadingState() {
    RatingBreakdownLoading(
        modifier = Modifier
            .padding(top = Spacing.xLarge, bottom = Spacing.xxxLarge),
    )
}

@Composable
internal fun HandleEffects(effect: RatingSummaryEffect, openUrl: (String) -> Unit) {
    // LaunchedEffect is keyed on the effect itself. Switching to None drops it from composition,
    // so a later NavigateToUrl starts a new launch and calls openUrl again.
    when (effect) {
        is RatingSummaryEffect.NavigateToUrl -> LaunchedEffect(effect) { openUrl(effect.url) }
        is RatingSummaryEffect.None -> Unit
    }
}
