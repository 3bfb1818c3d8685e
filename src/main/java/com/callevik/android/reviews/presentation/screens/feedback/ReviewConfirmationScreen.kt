/*
 * Shows the screen that confirms a submitted review and links it to its view model through events,
 * state and one-off effects. ReviewConfirmationScreen sends Init with the rating and eventId,
 * draws ReviewConfirmationContent from the collected state, and passes each collected effect to
 * HandleEffects. Both the toolbar cross and the content's own dismiss action send Close instead of
 * navigating directly. Navigation happens only when the view model emits NavigateToHome.
 */
package com.callevik.android.reviews.presentation.screens.feedback

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import com.callevik.android.reviews.R
import com.callevik.android.reviews.presentation.contract.ReviewConfirmationEffect
import com.callevik.android.reviews.presentation.contract.ReviewConfirmationEvent
import com.callevik.android.reviews.presentation.contract.ReviewConfirmationState
import com.callevik.android.reviews.presentation.state.ReviewConfirmationContentState
import com.callevik.android.reviews.presentation.state.ReviewLoadingState
import com.callevik.android.ui.icons.EBCrossIcon
import com.callevik.android.ui.toolbar.EBToolbar

@Composable
public fun ReviewConfirmationScreen(
    viewModel: ReviewConfirmationViewModel,
    navigateToHome: () -> Unit,
    rating: Int,
    eventId: String?,
) {
    // rememberSaveable keeps this flag across recomposition, configuration change and process
    // restore; a fresh view model still in Loading gets Init again after process restore.
    var firstTime by rememberSaveable { mutableStateOf(true) }
    // Keyed on Unit, so the effect runs once each time the screen enters composition; the flag is
    // what stops a repeat Init after recreation, unless the view model is still in Loading.
    LaunchedEffect(Unit) {
        if (firstTime || viewModel.state.value is ReviewConfirmationState.Loading) {
            viewModel.event(ReviewConfirmationEvent.Init(rating, eventId))
            firstTime = false
        }
    }

    // collectAsState recomposes this call on every new state, so the view switches from loading to
    // a result layout without any extra wiring.
    ReviewConfirmationContent(
        state = viewModel.state.collectAsState().value,
        onDismiss = {
            viewModel.event(
                ReviewConfirmationEvent.Close
            )

        }
    )

    // With None as the initial value, HandleEffects sees None until the view model emits an
    // effect, so nothing navigates on first composition.
    HandleEffects(
        effect = viewModel.effect.collectAsState(
            initial = ReviewConfirmationEffect.None
        ).value,
        navigateToHome = navigateToHome
    )
}

@Composable
public fun ReviewConfirmationContent(
    state: ReviewConfirmationState,
    onDismiss: () -> Unit
) {
    Scaffold(
        topBar = {
            EBToolbar(
                title = stringResource(R.string.rating_and_review_toolbar_title),
                actions = {
                    EBCrossIcon(
                        onClick = {
                            onDismiss()
                        }
                    )
                }
            )
        }
    ) {
        // Good and bad results share the same subtitle and differ only in their drawable.
        when (state) {
            is ReviewConfirmationState.Loading -> {
                ReviewLoadingState()
            }

            is ReviewConfirmationState.GoodReviewContent -> {
                ReviewConfirmationContentState(
                    image = R.drawable.ic_good_review,
                    message = R.string.rating_and_review_confirmation_subtitle,
                    onDismiss = onDismiss
                )
            }

            is ReviewConfirmationState.BadReviewContent -> {
                ReviewConfirmationContentState(
                    image = R.drawable.ic_bad_review,
                    message = R.string.rating_and_review_confirmation_subtitle,
                    onDismiss = onDismiss
                )
            }
        }
    }
}

@Composable
public fun HandleEffects(
    effect: ReviewConfirmationEffect,
    navigateToHome: () -> Unit
) {
    // Keying on the effect restarts this block only when the value changes. If the same effect
    // arrives twice in a row, it is equal to the current key, so the block does not run a second
    // time.
    LaunchedEffect(effect) {
        // Any effect other than NavigateToHome leaves the screen where it is.
        if (effect == ReviewConfirmationEffect.NavigateToHome) {
            navigateToHome()
        } else if (effect == ReviewConfirmationEffect.None) {
            // Do nothing.
        }
    }
}
