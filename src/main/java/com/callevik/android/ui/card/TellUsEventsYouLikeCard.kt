/*
 * Draws a tappable promotional card: a full-width background strip with an image at its end side,
 * a heading across the strip's top edge, and an underlined subtitle in the bottom-start corner.
 * ConstraintLayout references tie the heading to the strip's top edge, and the strip and subtitle
 * both pin to the parent's bottom. Taps on the strip go to the caller's callback.
 */
package com.callevik.android.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.constraintlayout.compose.ConstraintLayout
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.tellUsEventsYouLikeCardBackgroundColor
import com.callevik.android.theme.color.tellUsEventsYouLikeCardTitleColor
import com.callevik.android.theme.dimension.Spacing
import com.callevik.app.ui.R
import unnamed.EBBodySmallBoldText
import unnamed.EBHeadingXSmallText

/**
 * Holds no state, so what a tap does is left entirely to cardClickedAction, which runs once per
 * click.
 */
@Composable
fun TellUsEventsYouLikeCard(cardClickedAction: () -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = Spacing.normalLarge, end = Spacing.intermediate),
    ) {
        // The background reference has to exist before the heading's constraints can link to the
        // strip's top edge.
        val (title, subtitle, background) = createRefs()

        // Only this row has the click handler, so its bounds set the tappable area.
        // Arrangement.End places the image at the end side of the full-width strip.
        Row(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The subtitle also pins to the parent bottom, so it sits over the strip's
                    // lower part.
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = EBTheme.colors.tellUsEventsYouLikeCardBackgroundColor)
                .clickable {
                    cardClickedAction()
                },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.tell_us_events_you_like_card_background),
                contentDescription = stringResource(R.string.tell_us_events_you_like_card_background_description),
            )
        }

        EBHeadingXSmallText(
            text = stringResource(R.string.tell_us_events_you_like_card_title),
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(background.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking both top and bottom to the strip's top edge centres the heading on
                    // that edge, so it overlaps the strip's upper border. The end padding of twice
                    // xxLarge keeps its up to two lines clear of the image on the end side.
                    bottom.linkTo(background.top)
                }
                .padding(
                    start = Spacing.normal,
                    top = Spacing.intermediate,
                    end = Spacing.xxLarge * 2,
                ),
            color = EBTheme.colors.tellUsEventsYouLikeCardTitleColor,
            maxLines = 2,
        )

        EBBodySmallBoldText(
            text = stringResource(R.string.tell_us_events_you_like_card_subtitle),
            modifier = Modifier
                .constrainAs(subtitle) {
                    start.linkTo(parent.start)
                    // The bottom padding lifts the subtitle off the strip's lower edge.
                    bottom.linkTo(parent.bottom)
                }
                .padding(
                    start = Spacing.normal,
                    top = Spacing.small,
                    end = Spacing.normal,
                    bottom = Spacing.normalLarge,
                ),
            color = EBTheme.colors.secondary,
            textDecoration = TextDecoration.Underline,
        )
    }
}
