/*
 * Draws the review screen for one event. A scrolling column holds the event details, star rating,
 * optional comment box and legal notice, and sits above a card of action buttons that a
 * ConstraintLayout pins to the bottom. The composables keep no review state of their own:
 * formIsValid and isPositiveFeedback come in as parameters, and rating, comment and button taps go
 * back out only through the callbacks. Flipping formIsValid to true fades in the comment box and
 * the enabled submit button, and hides the disabled button and the did-not-attend link. One
 * remembered ScrollState is shared by the outer column and the comment box.
 */
package com.callevik.android.reviews.presentation.state

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.callevik.android.reviews.R
import com.callevik.android.reviews.domain.model.event.EventToReview
import com.callevik.android.reviews.presentation.toEventDateTimeString
import com.callevik.android.theme.button.EBButtonLink
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.button.EBButtonSecondary
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.rating.fivestars.ClickableFiveStars
import com.callevik.android.ui.textField.EBCommentBoxWithHelperText
import com.callevik.android.ui.typography.AddUrlStringAnnotation
import com.callevik.android.ui.typography.handleUrlStringAnnotation

import unnamed.EBBodyLargeText
import unnamed.EBBodyMediumBoldText
import unnamed.EBCaptionClickableText
import unnamed.EBHeadingMediumText

/**
 * Fixed height of the event image at the top of the content.
 */
private val IMAGE_HEIGHT = 184.dp

@Composable
internal fun ReviewContentState(
    event: EventToReview,
    formIsValid: Boolean,
    isPositiveFeedback: Boolean,
    reviewLegalUrl: String,
    onRatingValueChanged: (Int) -> Unit,
    onCommentValueChanged: (String) -> Unit,
    onSubmitReview: (EventToReview) -> Unit,
    onDidNotAttend: (EventToReview) -> Unit,
    onOpenReviewLegals: (String) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Created once here and handed both to the outer Column's verticalScroll and, through
        // ReviewEventSection, to the comment box, so both use the same scroll position object.
        val scrollState = rememberScrollState()
        val (content, buttons) = createRefs()

        // The top is tied to the parent and the bottom to the button card, and fillToConstraints
        // sets the height to the gap between them. The scrolling area therefore ends where the
        // card begins and changes size when the card's height changes.
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttons.top)
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The modifier depends on formIsValid: weight and fillMaxSize apply only while the
            // form is invalid, and once it is valid the column takes its content's size.
            Column(
                modifier = if (formIsValid) {
                    Modifier
                } else {
                    Modifier
                        .weight(1f)
                        .fillMaxSize()
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                EventInformationSection(
                    modifier = Modifier.fillMaxWidth(),
                    review = event
                )
                // Rating and comment callbacks pass through unchanged, so the caller receives each
                // raw value and decides when formIsValid changes.
                ReviewEventSection(
                    modifier = Modifier.fillMaxWidth(),
                    onRatingValueChanged = onRatingValueChanged,
                    formIsValid = formIsValid,
                    isPositiveFeedback = isPositiveFeedback,
                    onCommentValueChanged = onCommentValueChanged,
                    state = scrollState
                )
            }
            // The notice is inside the scrolling column, after the form, so it scrolls with the
            // content instead of staying pinned like the buttons.
            LegalSection(
                modifier = Modifier
                    .padding(vertical = Spacing.small)
                    .padding(horizontal = Spacing.xxxLarge),
                reviewLegalUrl,
                onOpenReviewLegals
            )
        }
        // Only the bottom edge is constrained; the card's top edge is what the content column's
        // bottom links to.
        UserActions(
            modifier = Modifier
                .constrainAs(buttons) {
                    bottom.linkTo(parent.bottom)
                },
            review = event,
            formIsValid = formIsValid,
            onSubmitReview,
            onDidNotAttend
        )
    }
}

/**
 * The single modifier is applied to all three children, so the caller's fillMaxWidth reaches the
 * image, title and date, and the two text items add their own padding on top. There is no wrapper,
 * so the children go straight into the caller's Column.
 */
@Composable
private fun EventInformationSection(
    modifier: Modifier = Modifier,
    review: EventToReview
) {
    EBRemoteImage(
        modifier = modifier
            .height(IMAGE_HEIGHT),
        imageUrl = review.image.url,
        contentDescription = R.string.event_image_content_description
    )
    // Long event names are cut to three lines and end with an ellipsis.
    EBHeadingMediumText(
        text = review.name,
        modifier = modifier
            .padding(horizontal = Spacing.normal)
            .padding(top = Spacing.normal),
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center
    )
    // The localized preposition string is passed as the formatter's argument and joins into the
    // date-time text.
    EBBodyMediumBoldText(
        text = review.date.toEventDateTimeString(
            stringResource(R.string.rating_and_review_at_preposition)
        ),
        modifier = modifier
            .padding(horizontal = Spacing.normal)
            .padding(top = Spacing.small),
        textAlign = TextAlign.Center
    )
}

/**
 * The title and stars share the incoming modifier. The comment box is wrapped in
 * AnimatedVisibility with its own padding modifier and appears only while formIsValid is true.
 */
@Composable
private fun ReviewEventSection(
    modifier: Modifier = Modifier,
    onRatingValueChanged: (Int) -> Unit,
    formIsValid: Boolean,
    isPositiveFeedback: Boolean,
    onCommentValueChanged: (String) -> Unit,
    state: ScrollState
) {
    EBBodyLargeText(
        text = stringResource(id = R.string.rating_and_review_experience_title),
        modifier = modifier
            .padding(top = Spacing.xLarge)
            .padding(horizontal = Spacing.normal),
        textAlign = TextAlign.Center,
    )
    ClickableFiveStars(
        modifier = modifier
            .padding(horizontal = Spacing.normal)
            .padding(top = Spacing.small),
        onRatingValueChanged = onRatingValueChanged
    )
    // Enters with a linear fade from alpha 0.1 over 1000 ms plus a slide down from a tenth of its
    // own height. For a box 200 px tall, the slide starts at -20 px. No exit is given, so the
    // library's default exit applies.
    AnimatedVisibility(
        visible = formIsValid,
        modifier = Modifier
            .padding(top = Spacing.large),
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 1000,
                easing = LinearEasing
            ),
            initialAlpha = 0.1f
        ) + slideInVertically(
            initialOffsetY = { -it / 10 },
            animationSpec = tween(durationMillis = 1000)
        )
    ) {
        // One flag picks both strings, so the title and the helper text always come from the same
        // positive or negative pair.
        val placeholder = if (isPositiveFeedback) {
            stringResource(id = R.string.rating_and_review_comment_box_positive_title)
        } else {
            stringResource(id = R.string.rating_and_review_comment_box_negative_title)
        }
        val helperText = if (isPositiveFeedback) {
            stringResource(id = R.string.rating_and_review_comment_box_positive_hint)
        } else {
            stringResource(id = R.string.rating_and_review_comment_box_negative_hint)
        }
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            EBCommentBoxWithHelperText(
                onCommentValueChanged,
                title = placeholder,
                placeHolderText = helperText,
                scrollState = state
            )
        }
    }
}

/**
 * Inserts the link text into the legal sentence, finds that span again, and tags it with the legal
 * URL. A tap then looks up the tag at the tapped offset and hands the URL to onOpenReviewLegals.
 */
@Composable
private fun LegalSection(
    modifier: Modifier = Modifier,
    reviewLegalUrl: String,
    onOpenReviewLegals: (String) -> Unit
) {
    val linkText = stringResource(id = R.string.rating_and_review_privacy_label_link)
    val legalText = stringResource(id = R.string.rating_and_review_privacy_label, linkText)

    // The search ignores case. For legalText "Read our Privacy Policy" and linkText "privacy
    // policy", startIndex is 9 and endIndex is 23, so the range covers the 14 link characters.
    val startIndex = legalText.indexOf(linkText, ignoreCase = true)
    val endIndex = startIndex + linkText.length

    // Marks the link text inside the legal label as a clickable URL
    val annotatedText = buildAnnotatedString {
        append(legalText)
        // If the link text is not found, startIndex is -1, so no URL range is added and the click
        // handler finds nothing to open.
        if (startIndex != -1) {
            AddUrlStringAnnotation(
                url = reviewLegalUrl,
                start = startIndex,
                end = endIndex,
            )
        }
    }

    // onClick receives the character offset of the tap within annotatedText.
    EBCaptionClickableText(
        modifier = modifier,
        annotated = annotatedText,
        onClick = { offset ->
            annotatedText.handleUrlStringAnnotation(offset) { url ->
                onOpenReviewLegals(url)
            }
        },
        textAlign = TextAlign.Center
    )
}

/**
 * Two AnimatedVisibility blocks with opposite visible flags share the card. While the form is
 * invalid, the card shows a disabled submit button and the did-not-attend link; once it is valid,
 * it shows the enabled submit button.
 */
@Composable
private fun UserActions(
    modifier: Modifier,
    review: EventToReview,
    formIsValid: Boolean,
    onSubmitReview: (EventToReview) -> Unit,
    onDidNotAttend: (EventToReview) -> Unit
) {
    Card(
        modifier = modifier,
        elevation = Spacing.normal
    ) {
        // The enabled submit button fades in over 1500 ms. No exit is set, so the default exit
        // applies when the form becomes invalid again.
        AnimatedVisibility(
            visible = formIsValid,
            enter = fadeIn(animationSpec = tween(durationMillis = 1500))
        ) {
            val text = stringResource(id = R.string.rating_and_review_submit_button)
            // Only the event is handed back. The rating and comment have already reached the
            // caller through the earlier callbacks.
            EBButtonPrimary(
                text = text,
                onClick = { onSubmitReview(review) },
                modifier = Modifier
                    .padding(all = Spacing.normal)
                    .fillMaxWidth()
            )
        }
        // Fades out when the form becomes valid. Because of this, the did-not-attend action can be
        // reached only before a valid rating exists.
        AnimatedVisibility(
            visible = !formIsValid,
            exit = fadeOut()
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Shows the same submit label but is disabled with a no-op click, so it stands in
                // place until the enabled button appears.
                EBButtonSecondary(
                    text = stringResource(id = R.string.rating_and_review_submit_button),
                    onClick = {},
                    modifier = Modifier
                        .padding(horizontal = Spacing.normal)
                        .padding(top = Spacing.normal)
                        .fillMaxWidth(),
                    enabled = false
                )
                EBButtonLink(
                    text = stringResource(id = R.string.rating_and_review_did_not_attend_link),
                    onClick = { onDidNotAttend(review) },
                    modifier = Modifier
                        .padding(horizontal = Spacing.normal)
                        .padding(bottom = Spacing.small)
                        .fillMaxWidth()
                )
            }
        }
    }
}
