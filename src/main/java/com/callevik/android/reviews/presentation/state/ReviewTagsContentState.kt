/*
 * Draws a full-screen review step with a scrolling list of tag categories above a card of action
 * buttons fixed to the bottom. ReviewTagsContentState passes the categories, event name and
 * tag-change callback to ReviewTagsLazyColumnContent to build the list, and passes the selection
 * flag and the submit and skip callbacks to UserActions. Selection state is owned by the caller:
 * the composables only read hasSelectedTags and report taps through the callbacks, so the caller
 * must recompose with a new flag after a tag changes.
 */
package com.callevik.android.reviews.presentation.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.callevik.android.reviews.R
import com.callevik.android.reviews.presentation.screens.tag.views.models.CategoryUI
import com.callevik.android.reviews.presentation.screens.tag.views.models.TagUI
import com.callevik.android.theme.button.EBButtonLink
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.button.EBButtonSecondary
import com.callevik.android.theme.dimension.Spacing
import com.callevik.platform.logger.Logger

@Composable
fun ReviewTagsContentState(
    eventName: String,
    categoriesUI: List<CategoryUI>,
    hasSelectedTags: Boolean,
    onSelectedTagChanged: (tagUI: TagUI) -> Unit,
    onSubmitReviewTags: () -> Unit,
    onSkipTags: () -> Unit,
    @Suppress("UNUSED_PARAMETER") logger: Logger
) {
    ConstraintLayout(
        Modifier.fillMaxSize()
    ) {
        // Creates one constraint reference for the list and one for the action card, so each can
        // be placed relative to the other.
        val (lazyList, userActions) = createRefs()

        LazyColumn(
            modifier = Modifier
                .constrainAs(lazyList) {
                    // With fillToConstraints, the list's height runs from the parent top to the
                    // top of the action card, so the list scrolls in the remaining space rather
                    // than extending under the card.
                    height = Dimension.fillToConstraints
                    bottom.linkTo(userActions.top)
                    top.linkTo(parent.top)
                },
            content = ReviewTagsLazyColumnContent(
                    categoriesUI,
                    eventName,
                    onSelectedTagChanged
                )
        )

        UserActions(
            modifier = Modifier.constrainAs(userActions) {
                // Only the bottom is linked, so the card's height comes from its buttons and the
                // list's bottom constraint follows that height.
                bottom.linkTo(parent.bottom)
            },
            hasSelectedTags,
            onSubmitReviewTags,
            onSkipTags
        )
    }
}

@Composable
private fun UserActions(
    modifier: Modifier,
    hasSelectedTags: Boolean,
    onSubmitReviewTags: () -> Unit,
    onSkipTags: () -> Unit
) {
    // The card's elevation reuses Spacing.normal as its dp value.
    Card(
        modifier = modifier,
        elevation = Spacing.normal
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            if (hasSelectedTags.not()) {
                // Submit is shown disabled until at least one tag is selected
                EBButtonSecondary(
                    text = stringResource(R.string.rating_and_review_submit_button),
                    enabled = false,
                    modifier = Modifier
                        .padding(horizontal = Spacing.normal)
                        .padding(top = Spacing.normal)
                        .fillMaxWidth(),
                    onClick = {}
                )
            } else {
                // Both branches use the same text and padding, so the card keeps its layout when
                // the selection flag toggles and only the button style and enabled state change.
                EBButtonPrimary(
                    text = stringResource(R.string.rating_and_review_submit_button),
                    onClick = onSubmitReviewTags,
                    modifier = Modifier
                        .padding(horizontal = Spacing.normal)
                        .padding(top = Spacing.normal)
                        .fillMaxWidth()
                )
            }
            // Skip is shown in both states and calls onSkipTags whether or not any tag is
            // selected; its bottom padding closes off the card.
            EBButtonLink(
                text = stringResource(R.string.rating_and_review_skip_step),
                modifier = Modifier
                    .padding(horizontal = Spacing.normal)
                    .padding(bottom = Spacing.small)
                    .fillMaxWidth(),
                onClick = onSkipTags
            )
        }
    }
}
