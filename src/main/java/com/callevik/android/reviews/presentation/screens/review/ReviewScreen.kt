/*
 * Shows the rating-and-review flow and turns user input into ReviewEvent values for
 * ReviewViewModel. ReviewScreen collects the view model's state and passes it to
 * ReviewScreenContent, which picks a content, error or loading body. It also collects one-shot
 * effects into HandleEffects, which carries out navigation or URL opening. Data runs one way:
 * callbacks send events to the view model, which publishes new state and effects that recompose
 * these functions.
 */
package com.callevik.android.reviews.presentation.screens.review

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.callevik.android.reviews.R
import com.callevik.android.reviews.domain.model.event.EventToReview
import com.callevik.android.reviews.presentation.contract.ReviewEffect
import com.callevik.android.reviews.presentation.contract.ReviewEvent
import com.callevik.android.reviews.presentation.contract.ReviewState
import com.callevik.android.reviews.presentation.state.ReviewContentState
import com.callevik.android.reviews.presentation.state.ReviewErrorState
import com.callevik.android.reviews.presentation.state.ReviewLoadingState
import com.callevik.android.ui.icons.EBCrossIcon
import com.callevik.android.ui.toolbar.EBToolbar

/**
 * Wires one ReviewViewModel to the stateless content and effect handlers, so ReviewScreenContent
 * can be previewed or tested with a plain ReviewState and lambdas.
 */
@Composable
fun ReviewScreen(
    navController: NavController,
    viewModel: ReviewViewModel,
    navigateToHome: () -> Unit,
    reviewToken: String?,
    openUrl: (String) -> Unit,
) {
    // The LaunchedEffect runs again after every recreation; initOnce sends Init only once per view
    // model, and a view model recreated after process restore still receives it.
    LaunchedEffect(Unit) {
        viewModel.initOnce(ReviewEvent.Init(reviewToken))
    }
    // Each UI callback maps to exactly one ReviewEvent; the form logic and its validity live in
    // the view model, and this layer only forwards values.
    ReviewScreenContent(
        state = viewModel.state.collectAsState().value,
        onDismiss = {
            viewModel.event(ReviewEvent.DismissReview)
        },
        onRatingValueChanged = { rating ->
            viewModel.event(ReviewEvent.RatingValueChanged(rating))
        },
        onCommentValueChanged = { comment ->
            viewModel.event(ReviewEvent.CommentValueChanged(comment))
        },
        onSubmitReview = { event ->
            viewModel.event(ReviewEvent.SendReview(event))
        },
        onDidNotAttend = { event ->
            viewModel.event(ReviewEvent.DidNotAttend(event))
        },
        onOpenReviewLegals = { url ->
            viewModel.event(ReviewEvent.OpenReviewLegals(url))
        }
    )
    // Effects are collected with ReviewEffect.None as the starting value, which falls into the
    // empty else branch, so nothing happens until the view model emits a real effect.
    HandleEffects(
        effect = viewModel.effect.collectAsState(ReviewEffect.None).value,
        navController = navController,
        navigateToHome = navigateToHome,
        openUrl = openUrl,
    )
}

@Composable
fun ReviewScreenContent(
    state: ReviewState,
    onDismiss: () -> Unit,
    onRatingValueChanged: (Int) -> Unit,
    onCommentValueChanged: (String) -> Unit,
    onSubmitReview: (EventToReview) -> Unit,
    onDidNotAttend: (EventToReview) -> Unit,
    onOpenReviewLegals: (String) -> Unit,
){
    Scaffold(
        topBar = {
            EBToolbar(
                title = stringResource(id = R.string.rating_and_review_toolbar_title),
                navigationIcon = {
                    EBCrossIcon(onClick = {
                        onDismiss()
                    })
                }
            )
        },
        content = { paddingValues ->
            when (state) {
                is ReviewState.Content -> {
                    // A rating of 3 or more counts as positive feedback; for example, 3 gives true
                    // and 2 gives false.
                    ReviewContentState(
                        event = state.event,
                        formIsValid = state.formIsValid,
                        isPositiveFeedback = state.rating >= 3,
                        reviewLegalUrl = state.reviewLegalUrl,
                        onRatingValueChanged = onRatingValueChanged,
                        onCommentValueChanged = onCommentValueChanged,
                        onSubmitReview = onSubmitReview,
                        onDidNotAttend = onDidNotAttend,
                        onOpenReviewLegals = onOpenReviewLegals
                    )
                }

                is ReviewState.Error -> {
                    // The error body reuses onDismiss, so leaving from an error sends the same
                    // DismissReview event as the toolbar cross.
                    ReviewErrorState(state.error, onDismiss)
                }

                ReviewState.Loading -> {
                    ReviewLoadingState()
                }

                else -> { }
            }
        }
    )
}
@Composable
fun HandleEffects(
    effect: ReviewEffect,
    navController: NavController,
    navigateToHome: () -> Unit,
    openUrl: (String) -> Unit,
) {
    // Keyed on the effect value, the block restarts only when a non-equal effect arrives; an
    // effect equal to the previous one does not run the navigation again.
    LaunchedEffect(effect) {
        when (effect) {
            is ReviewEffect.NavigateToHome -> {
                navigateToHome()
            }

            is ReviewEffect.NavigateToReviewConfirmation -> {
                // The confirmation graph reads "rating" and "event_id" from this bundle, so these
                // keys must match what that destination expects.
                navController.navigate(
                    R.id.id_review_confirmation_graph,
                    bundleOf(
                        "rating" to effect.ratingValue,
                        "event_id" to effect.eventId,
                    ),
                    navOptions {
                        // Popping up to and including the review graph takes the form off the back
                        // stack, so pressing back from confirmation does not reopen the submitted
                        // review.
                        popUpTo(R.id.id_review_graph) {
                            inclusive = true
                        }
                    }
                )
            }

            is ReviewEffect.NavigateToReviewTags -> {
                // The tags graph also receives "event_name" in addition to the id and rating that
                // the confirmation path sends.
                navController.navigate(
                    R.id.id_review_tags_graph,
                    bundleOf(
                        "event_id" to effect.eventId,
                        "event_name" to effect.eventName,
                        "rating" to effect.ratingValue
                    ),
                    navOptions {
                        // As with confirmation, the review graph is removed so the tags screen
                        // replaces the form rather than stacking on top of it.
                        popUpTo(R.id.id_review_graph){
                            inclusive = true
                        }
                    }
                )
            }

            is ReviewEffect.NavigateToUrl -> {
                // URL opening is handed to the caller, which keeps browser or intent handling out
                // of this composable.
                openUrl(effect.url)
            }

            else -> { }
        }
    }
}
