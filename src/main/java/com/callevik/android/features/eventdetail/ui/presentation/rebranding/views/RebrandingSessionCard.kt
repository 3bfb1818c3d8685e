/*
 * Compose cards for choosing one session of a repeating event: a session card, a "more options"
 * card, a loading placeholder and an error card. All four get their size, padding, dimming and
 * colors from the private repeatingEventCard modifier. That modifier asks
 * MarmaladeTheme.repeatingEventCard for one of three themes, and sold-out wins over selected. The
 * session and more-options cards wrap their content in AnimatedContent keyed on selected, so a
 * selection change swaps the card with a transition. A session card is built top to bottom from
 * the Header, Month, Day and Time helpers, which each look up colors from the same theme.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeBodySmallBold
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.loading
import com.callevik.android.ui.rebrandingLoading
import unnamed.EBBodyMediumBoldText

/**
 * Minimum card size, so every card in a row keeps the same footprint even when its text is short.
 */
private val REPEATING_CARD_MIN_WIDTH = 134.dp
private val REPEATING_CARD_MIN_HEIGHT = 156.dp
private val REPEATING_CARD_BORDER = 2.dp

@SuppressLint("ModifierFactoryUnreferencedReceiver")
@Composable
private fun Modifier.repeatingEventCard(
    selected: Boolean,
    soldOut: Boolean,
    onClick: () -> Unit
): Modifier {
    // Order matters: clickable comes first, so the outer Spacing.small padding is also tappable
    // and acts as the gap between cards. Alpha comes before background and border, so a sold-out
    // card dims fill, outline and content to 0.4. The last padding insets content inside the
    // border.
    return clickable(onClick = onClick)
        .padding(Spacing.small)
        .defaultMinSize(
            minWidth = REPEATING_CARD_MIN_WIDTH,
            minHeight = REPEATING_CARD_MIN_HEIGHT
        )
        .alpha(if (soldOut) 0.4f else 1f)
        .background(
            color = MarmaladeTheme.repeatingEventCard(selected, soldOut).background,
            shape = RoundedCornerShape(CornerSize(Spacing.small))
        )
        .border(
            REPEATING_CARD_BORDER,
            MarmaladeTheme.repeatingEventCard(selected, soldOut).border,
            shape = RoundedCornerShape(CornerSize(Spacing.small))
        )
        .padding(Spacing.normal)
}

/**
 * A session card's placeholder while more sessions load: the unselected card with a loading
 * shimmer; it does nothing when tapped.
 */
@Composable
fun RepeatingEventLoading(modifier: Modifier = Modifier) {
    // The Column has no children, so its size comes only from the card's minimum width and height.
    // The no-op click makes taps do nothing.
    Column(
        modifier = modifier
            .repeatingEventCard(selected = false, soldOut = false, onClick = {})
            .rebrandingLoading(),
    ) {}
}

/**
 * Error card: a tap on the card or on its 48 dp round button calls onLoadMore.
 */
@Composable
fun RepeatingEventError(
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit = {}
) {
    Column(
        modifier = modifier.repeatingEventCard(
            selected = false,
            soldOut = false,
            onClick = onLoadMore
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip comes after the circular background, so it shapes what the chain draws later,
        // such as the button's press ripple.
        IconButton(
            modifier = Modifier
                .size(48.dp)
                .background(MarmaladeTheme.semanticColors.core.foreground.base, CircleShape)
                .clip(CircleShape),
            onClick = onLoadMore
        ) {}
    }
}

@Composable
fun RebrandingSessionCard(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    session: SessionState,
    onSessionSelected: () -> Unit = {}
) {
    // The outer clip rounds the animated content to the card's corner size. The inner
    // repeatingEventCard carries its own clickable, also wired to onSessionSelected.
    AnimatedContent(
        modifier = modifier
            .clip(RoundedCornerShape(CornerSize(Spacing.small)))
            .clickable(onClick = onSessionSelected),
        targetState = selected,
        transitionSpec = {
            if (selected) {
                // When selected goes from false to true, the new card waits 120 ms, then shrinks
                // from 1.08x to 1x by 340 ms, while the old card fades out.
                scaleIn(
                    animationSpec = tween(
                        durationMillis = 220,
                        delayMillis = 120
                    ),
                    initialScale = 1.08f
                ) togetherWith fadeOut()
            } else {
                // On deselection the two cards just cross-fade, with no scaling.
                fadeIn() togetherWith fadeOut()
            }
        },
        label = "Session $session"
    ) { targetSelected ->
        Column(
            modifier = Modifier
                .repeatingEventCard(
                    selected = targetSelected,
                    soldOut = session.soldOut,
                    onClick = onSessionSelected
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Order is weekday or sold-out label, month, day circle, then time. The content uses
            // targetSelected, not selected, so the outgoing copy keeps its old colors during the
            // transition.
            Header(session)
            Month(session)
            Day(targetSelected, session)
            Time(session.time, session)
        }
    }
}

/**
 * Same selection animation as the session card. soldOut is always false, so only the selected and
 * available themes apply. The transition label comes from the same string as the visible text.
 */
@Composable
fun RepeatingEventMoreOptions(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onMoreOptionsSelected: () -> Unit = {}
) {
    // The caller's modifier is applied once, on the AnimatedContent; the inner Column draws the
    // card styling for the animated selection state.
    AnimatedContent(
        modifier = modifier,
        targetState = selected,
        transitionSpec = {
            if (selected) {
                scaleIn(
                    animationSpec = tween(
                        durationMillis = 220,
                        delayMillis = 120
                    ),
                    initialScale = 1.08f
                ) togetherWith fadeOut()
            } else {
                fadeIn() togetherWith fadeOut()
            }
        },
        label = stringResource(R.string.more_options)
    ) { targetSelected ->
        Column(
            modifier = Modifier
                .repeatingEventCard(
                    selected = targetSelected,
                    soldOut = false,
                    onClick = onMoreOptionsSelected
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is read out with the add-to-calendar string, not with "more options".
            Icon(
                imageVector = Icons.Outlined.CalendarToday,
                contentDescription = stringResource(R.string.nav_bar_add_to_calendar),
                tint = MarmaladeTheme.semanticColors.core.foreground.base
            )
            Spacer(modifier = Modifier.size(Spacing.xSmall))
            EBBodyMediumBoldText(
                text = stringResource(R.string.more_options),
                color = MarmaladeTheme.semanticColors.core.foreground.base,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Day number inside a 48 dp circle. It is the only part of the session card whose colors follow
 * selected. Month, Header and Time always pass selected = false.
 */
@Composable
private fun Day(
    selected: Boolean,
    session: SessionState
) {
    // wrapContentHeight after size centers the text vertically within the fixed 48 dp box, and
    // TextAlign.Center centers it horizontally.
    MarmaladeBodyMedium(
        modifier = Modifier
            .padding(
                top = Spacing.xSmall,
                bottom = Spacing.xSmall
            )
            .size(48.dp)
            .background(
                color = MarmaladeTheme.repeatingEventCard(
                    selected = selected,
                    soldOut = session.soldOut
                ).dayBackground,
                shape = CircleShape
            )
            .wrapContentHeight(),
        text = session.dayOfMonth,
        color = MarmaladeTheme.repeatingEventCard(
            selected = selected,
            soldOut = session.soldOut
        ).dayText,
        textAlign = TextAlign.Center
    )
}

/**
 * The month keeps the unselected secondary color in both states but still dims for sold-out. The
 * loading modifier is keyed on the session.
 */
@Composable
private fun Month(session: SessionState) {
    MarmaladeBodySmall(
        modifier = Modifier
            .padding(top = MarmaladeSpacing.xXXSmall)
            .loading(session),
        text = session.monthOfYear,
        color = MarmaladeTheme.repeatingEventCard(
            selected = false,
            soldOut = session.soldOut
        ).secondaryText
    )
}

@Composable
private fun Header(session: SessionState) {
    // A sold-out session shows the label in place of the weekday, so the header slot never shows
    // both.
    if (session.soldOut) {
        SoldOutLabel()
    } else {
        // soldOut is passed as false here because this branch only runs when the session is not
        // sold out.
        MarmaladeBodySmallBold(
            modifier = Modifier.loading(session),
            text = session.dayOfWeek,
            color = MarmaladeTheme.repeatingEventCard(
                selected = false,
                soldOut = false
            )
                .primaryText
        )
    }
}

@Composable
private fun SoldOutLabel() {
    // The outer padding adds space above and below a pill of fixed height Spacing.large. The inner
    // horizontal padding keeps the text off the pill's rounded ends, and wrapContentHeight centers
    // the text vertically.
    MarmaladeBodySmallBold(
        modifier = Modifier
            .padding(
                top = Spacing.xxSmall,
                bottom = Spacing.xxSmall
            )
            .height(Spacing.large)
            .background(
                color = MarmaladeTheme.repeatingEventCard(
                    selected = false,
                    soldOut = true
                )
                    .primaryTextBackground,
                shape = RoundedCornerShape(CornerSize(Spacing.small))
            )
            .padding(
                horizontal = Spacing.normal,
                vertical = 0.dp
            )
            .wrapContentHeight(),
        text = stringResource(R.string.event_status_sold_out),
        color = MarmaladeTheme.repeatingEventCard(
            selected = false,
            soldOut = true
        ).primaryText
    )
}

@Composable
private fun Time(
    time: String,
    session: SessionState
) {
    // The time string is passed in on its own beside the session, but its color and loading state
    // still come from the session.
    MarmaladeBodySmall(
        modifier = Modifier.loading(session),
        text = time,
        color = MarmaladeTheme.repeatingEventCard(
            selected = false,
            soldOut = session.soldOut
        )
            .secondaryText
    )
}

/**
 * Calculates a [RepeatingEventCardTheme] for the given state.
 */
@Composable
private fun MarmaladeTheme.repeatingEventCard(
    selected: Boolean,
    soldOut: Boolean = false,
): RepeatingEventCardTheme {
    // Checks run in order, so sold-out wins. For example, selected = true with soldOut = true
    // gives SoldOut, and selected = true with soldOut = false gives Selected. theme() resolves the
    // chosen entry inside composition.
    return when {
        soldOut -> RepeatingEventCardThemes.SoldOut
        selected -> RepeatingEventCardThemes.Selected
        else -> RepeatingEventCardThemes.Available
    }.theme()
}
