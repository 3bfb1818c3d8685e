/*
 * Shows the review tag step and connects it to TagsViewModel. TagsScreen sends Init once and
 * collects the view model's state into ReviewTagsContent and its effects into HandleEffects. Each
 * user action in the content becomes a ReviewTagEvent sent back to the view model, and skip and
 * submit carry the rating given to the screen. The current state decides whether content, error or
 * loading is drawn, and effects lead either to the confirmation graph or to home.
 */
package com.callevik.android.reviews.presentation.screens.tag

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.navOptions

import com.callevik.android.reviews.R
import com.callevik.android.reviews.presentation.contract.ReviewTagEffect
import com.callevik.android.reviews.presentation.contract.ReviewTagEvent
import com.callevik.android.reviews.presentation.contract.ReviewTagState
import com.callevik.android.reviews.presentation.screens.tag.views.models.TagUI
import com.callevik.android.reviews.presentation.state.ReviewLoadingState
import com.callevik.android.reviews.presentation.state.ReviewTagsContentState
import com.callevik.android.reviews.presentation.state.ReviewTagsErrorState
import com.callevik.android.ui.icons.EBCrossIcon
import com.callevik.android.ui.toolbar.EBToolbar
import com.callevik.platform.logger.Logger

@Composable
fun TagsScreen(
    navController: NavController,
    viewModel: TagsViewModel,
    navigateToHome: () -> Unit,
    eventId: String?,
    eventName: String,
    rating: Int,
    logger: Logger,
) {
    // Keyed on Unit, so it runs once per entry into composition; initOnce keeps the Init event from
    // being sent again after rotation, so loaded state is kept, while a view model recreated after
    // process restore still receives it.
    LaunchedEffect(key1 = Unit) {
        viewModel.initOnce(ReviewTagEvent.Init(eventId, rating))
    }

    // collectAsState recomposes this content on each new state, and each lambda turns one UI
    // callback into one view model event.
    ReviewTagsContent(
        viewModel.state.collectAsState().value,
        eventName,
        { viewModel.event(ReviewTagEvent.DismissTags) },
        { viewModel.event(ReviewTagEvent.SkipReviewTag(rating)) },
        { viewModel.event(ReviewTagEvent.SelectedTagChanged(it)) },
        { viewModel.event(ReviewTagEvent.SendReviewTag(rating)) },
        logger,
    )
    // The effect starts as None until the flow emits, so nothing navigates on the first
    // composition.
    HandleEffects(
        viewModel.effect.collectAsState(initial = ReviewTagEffect.None).value,
        navController,
        navigateToHome,
    )
}

/**
 * Keeps no state of its own: what it draws comes from the state parameter and every action leaves
 * through a callback.
 */
@Composable
fun ReviewTagsContent(
    state: ReviewTagState,
    eventName: String,
    onDismiss: () -> Unit,
    onSkipTags: () -> Unit,
    onSelectedTagChanged: (TagUI) -> Unit,
    onSubmitReviewTags: () -> Unit,
    logger: Logger,
) {
    Scaffold(
        topBar = {
            EBToolbar(
                title = stringResource(R.string.rating_and_review_toolbar_title),
                actions = { EBCrossIcon(onClick = onDismiss) },
            )
        },
    ) {
        // Any state other than these three leaves the scaffold body empty, while the toolbar stays
        // visible.
        when (state) {
            is ReviewTagState.Content -> {
                ReviewTagsContentState(
                    eventName = eventName,
                    categoriesUI = state.categoriesUI,
                    hasSelectedTags = state.hasSelectedTags,
                    onSelectedTagChanged = onSelectedTagChanged,
                    onSubmitReviewTags = onSubmitReviewTags,
                    onSkipTags = onSkipTags,
                    logger = logger,
                )
            }

            is ReviewTagState.Error -> {
                // The error view reuses onDismiss, so closing it sends DismissTags, just like the
                // toolbar cross.
                ReviewTagsErrorState(state.error, onDismiss)
            }

            is ReviewTagState.Loading -> {
                ReviewLoadingState()
            }

            else -> {
                // do nothing
            }
        }
    }
}

@Composable
fun HandleEffects(
    effect: ReviewTagEffect,
    navController: NavController,
    navigateToHome: () -> Unit,
) {
    // Keyed on the effect value, so an effect equal to the previous one does not restart this
    // block and is not handled again.
    LaunchedEffect(effect) {
        when (effect) {
            is ReviewTagEffect.NavigateToReviewConfirmation -> {
                // The rating and event id go to the confirmation graph as arguments under the keys
                // "rating" and "event_id".
                navController.navigate(
                    R.id.id_review_confirmation_graph,
                    bundleOf(
                        "rating" to effect.ratingValue,
                        "event_id" to effect.eventId,
                    ),
                    navOptions {
                        // Inclusive pop removes the tags graph itself from the back stack, so
                        // going back from confirmation skips this step.
                        popUpTo(R.id.id_review_tags_graph) {
                            inclusive = true
                        }
                    },
                )
            }

            is ReviewTagEffect.NavigateToHome -> navigateToHome()

            is ReviewTagEffect.None -> {
                // do nothing
            }
        }
    }
}
