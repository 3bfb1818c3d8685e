/*
 * Shows a full-screen confirmation: a scrollable column holding an image, a fixed title and a
 * caller-chosen message, above a card pinned to the bottom that holds a close button.
 * ConstraintLayout ends the column at the card's top, so the column gets only the height the card
 * leaves free and scrolls when its content is taller. Tapping the button calls onDismiss directly.
 */
package com.callevik.android.reviews.presentation.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.callevik.android.reviews.R
import com.callevik.android.reviews.domain.model.event.Organizer
import com.callevik.android.theme.button.EBButtonSecondary
import com.callevik.android.theme.dimension.Spacing

import unnamed.EBBodyMediumText
import unnamed.EBHeadingMediumText

@Composable
fun ReviewConfirmationContentState(
    modifier: Modifier = Modifier,
    organizer: Organizer? = null,
    @DrawableRes image: Int,
    @StringRes message: Int,
    onDismiss: () -> Unit,
) = ConstraintLayout(
    modifier = modifier.fillMaxSize(),
) {
    val (column, button) = createRefs()
    // Remembered so the scroll position survives recomposition of this layout.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .constrainAs(column) {
                // Makes the column's height exactly the gap between the parent's top and the
                // card's top; with wrapped height, tall content would run under the card instead
                // of scrolling.
                height = Dimension.fillToConstraints
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Linking to the card rather than to the parent's bottom keeps the button from
                // covering the message.
                bottom.linkTo(button.top)
            }
            .padding(top = 76.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The content description is the same fixed string whichever drawable the caller passes.
        Image(
            painter = painterResource(image),
            contentDescription = stringResource(
                R.string.rating_and_review_review_confirmation_image_content_description,
            ),
        )

        EBHeadingMediumText(
            text = stringResource(R.string.rating_and_review_confirmation_title),
            modifier = Modifier
                .padding(top = Spacing.large)
                .padding(horizontal = Spacing.xxxLarge),
            textAlign = TextAlign.Center,
        )

        // message is a string resource ID, resolved here during composition.
        EBBodyMediumText(
            text = stringResource(message),
            modifier = Modifier
                .padding(top = Spacing.xSmall)
                .padding(horizontal = Spacing.xxxLarge),
            textAlign = TextAlign.Center,
        )
    }

    Card(
        modifier = Modifier
            .constrainAs(button) {
                // Only the bottom edge is constrained; fillMaxWidth makes the card span the
                // screen's width.
                bottom.linkTo(parent.bottom)
            }
            .fillMaxWidth(),
        elevation = Spacing.normal,
    ) {
        EBButtonSecondary(
            text = stringResource(R.string.rating_and_review_close_action),
            onClick = onDismiss,
            modifier = Modifier
                .padding(Spacing.normal),
        )
    }
}
