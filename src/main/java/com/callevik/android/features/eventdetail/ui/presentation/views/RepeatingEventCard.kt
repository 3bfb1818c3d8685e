/*
 * Draws the selectable cards in a repeating event's session picker. Each session card stacks a
 * header, month, day-of-month circle and time, and a companion "more options" card shows a
 * calendar icon and a label. Both wrap their content in AnimatedContent keyed on the selected
 * flag, so toggling selection swaps the whole card with a transition. The loading variant reuses
 * the session card with a placeholder session and LOADING status, so text rows shimmer and the day
 * circle stays empty. Colours come from a RepeatingEventCardTheme rebuilt from EBTheme colours on
 * every composition.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.*
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer

import unnamed.EBBodyLargeText
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText

/**
 * These are minimums applied through defaultMinSize, so longer text can make a card larger but
 * never smaller.
 */
private val REPEATING_CARD_MIN_WIDTH = 134.dp
private val REPEATING_CARD_MIN_HEIGHT = 156.dp
/**
 * Border width shared by the selected and unselected states; only its colour changes with
 * selection.
 */
private val REPEATING_CARD_BORDER = 2.dp

/**
 * Placeholder card shown while sessions load; it is never selected and uses the no-op click
 * handler.
 */
@Composable
fun RepeatingEventCardLoading(
    modifier: Modifier = Modifier,
) {
    RepeatingEventCardContent(
        modifier = modifier,
        session = RepeatingEventSession(),
        status = PlaceholderStatus.LOADING,
    )
}

/**
 * Renders one session and calls onSessionSelected on tap; the caller owns the selected state and
 * must pass it back for the border and day circle to change.
 */
@Composable
fun RepeatingEventCardContent(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    session: RepeatingEventSession,
    onSessionSelected: () -> Unit = {},
    status: PlaceholderStatus = PlaceholderStatus.CONTENT,
) {
    // Read on every composition, so theme colour changes reach the card without extra state.
    val theme = EBTheme.repeatingEventCard
    // Clip comes before clickable so the press ripple stays inside the rounded corners; the
    // content lambda uses isSelected rather than selected so the outgoing and incoming copies each
    // draw their own state.
    AnimatedContent(
        targetState = selected,
        modifier = modifier
            .clip(RoundedCornerShape(CornerSize(Spacing.small)))
            .clickable(onClick = onSessionSelected),
        transitionSpec = {
            if (selected) {
                // On becoming selected, the new card waits 120 ms, then shrinks from 108% to full
                // size over 220 ms, while the old card fades out.
                scaleIn(
                    animationSpec = tween(220, 120),
                    initialScale = 1.08f,
                ) togetherWith fadeOut()
            } else {
                // Deselection is a plain crossfade with no scaling.
                fadeIn() togetherWith fadeOut()
            }
        }, label = "Session $session"
    ) { isSelected ->
        Column(
            modifier = Modifier.repeatingEventCard(theme, onSessionSelected, isSelected),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Rows are drawn top to bottom in this order: header (sold-out badge or weekday),
            // month, day, time.
            Header(theme, session.dayOfWeek, session.soldOut, status)
            Month(theme, session.month, status)
            // Only the day row reacts to selection, through its background and text colours.
            Day(theme, isSelected, session.dayOfMonth, session.soldOut, status)
            Time(theme, session.time, status)
        }
    }
}

/**
 * Final card of the picker, opening more date options; it shares the session cards' frame and
 * selection animation.
 */
@Composable
fun RepeatingEventMoreOptions(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onMoreOptionsSelected: () -> Unit = {},
) {
    val theme = EBTheme.repeatingEventCard
    // The same string also serves as the AnimatedContent label.
    val calendarAddDesc = stringResource(R.string.more_options)

    AnimatedContent(
        targetState = selected,
        modifier = modifier
            .clip(RoundedCornerShape(CornerSize(Spacing.small)))
            .clickable(onClick = onMoreOptionsSelected),
        transitionSpec = {
            if (selected) {
                scaleIn(
                    animationSpec = tween(220, 120),
                    initialScale = 1.08f,
                ) togetherWith fadeOut()
            } else {
                fadeIn() togetherWith fadeOut()
            }
        }, label = calendarAddDesc
    ) { isSelected ->
        Column(
            modifier = Modifier.repeatingEventCard(theme, onMoreOptionsSelected, isSelected),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The icon's accessibility text uses a different string from the visible label below
            // it.
            Icon(
                imageVector = Icons.Outlined.CalendarToday,
                contentDescription = stringResource(
                    R.string.nav_bar_add_to_calendar,
                ),
                tint = EBTheme.colors.calendarMoreOptionsText,
            )
            Spacer(modifier = Modifier.size(Spacing.xSmall))
            EBBodyMediumBoldText(
                text = stringResource(R.string.more_options),
                color = EBTheme.colors.calendarMoreOptionsText,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Order matters here. The first padding acts as an outer margin, the minimum size then covers
 * background, border and inner padding together, and the last padding insets the content. For
 * example, with the default minimums the tappable area is 134 by 156 dp plus Spacing.small on each
 * side.
 */
private fun Modifier.repeatingEventCard(
    theme: RepeatingEventCardTheme,
    onSessionSelected: () -> Unit,
    isSelected: Boolean,
): Modifier = this.clickable(onClick = onSessionSelected)
    .padding(Spacing.small)
    .defaultMinSize(REPEATING_CARD_MIN_WIDTH, REPEATING_CARD_MIN_HEIGHT)
    .background(
        theme.background,
        shape = RoundedCornerShape(CornerSize(Spacing.small)),
    )
    .border(
        REPEATING_CARD_BORDER,
        theme.border(isSelected),
        RoundedCornerShape(CornerSize(Spacing.small)),
    )
    .padding(Spacing.normal)

/**
 * The month label shimmers while status is LOADING.
 */
@Composable
private fun Month(
    theme: RepeatingEventCardTheme,
    month: String,
    status: PlaceholderStatus,
) {
    EBBodySmallText(
        text = month,
        modifier = Modifier
            .applyLoadingShimmer(status, RoundedCornerShape(Spacing.xSmall)),
        color = theme.secondaryText,
    )
}

/**
 * A sold-out session swaps the weekday and divider for a single badge, so its header has a
 * different height.
 */
@Composable
private fun Header(
    theme: RepeatingEventCardTheme,
    dayOfWeek: String,
    isSoldOut: Boolean,
    status: PlaceholderStatus,
) {
    if (isSoldOut) {
        SoldOutLabel(theme)
    } else {
        // The weekday text always uses the non-sold-out primary colour, since this branch only
        // runs when the session is not sold out.
        EBBodySmallBoldText(
            text = dayOfWeek,
            modifier = Modifier
                .applyLoadingShimmer(status, RoundedCornerShape(Spacing.xSmall)),
            color = theme.primaryText(false),
        )
        // Fixed 58 dp rule; its vertical padding spaces the weekday from the month.
        Divider(
            modifier = Modifier
                .width(58.dp)
                .padding(vertical = Spacing.xSmall),
            color = theme.divider, thickness = 1.dp,
        )
    }
}

/**
 * The badge does not take a status, so it never shimmers.
 */
@Composable
private fun SoldOutLabel(theme: RepeatingEventCardTheme) {
    // The fixed Spacing.large height plus wrapContentHeight centres the text vertically inside the
    // pill; the horizontal padding sits inside the background, widening the pill around the text.
    EBBodySmallBoldText(
        text = stringResource(R.string.event_status_sold_out),
        modifier = Modifier
            .padding(top = Spacing.xxSmall, bottom = Spacing.xxSmall)
            .height(Spacing.large)
            .background(
                theme.soldOutBackground,
                RoundedCornerShape(CornerSize(Spacing.small)),
            )
            .padding(horizontal = Spacing.normal)
            .wrapContentHeight(),
        color = theme.primaryText(true),
    )
}

/**
 * Draws the day of month in a 48 dp circle whose fill depends on selection and whose text colour
 * depends on both sold-out and selection.
 */
@Composable
private fun Day(
    theme: RepeatingEventCardTheme,
    selected: Boolean,
    dayOfMonth: String,
    soldOut: Boolean,
    status: PlaceholderStatus,
) {
    // wrapContentHeight after the fixed size centres the single line vertically within the circle.
    EBBodyLargeText(
        // The day number is only shown once the content has loaded
        text = if (status == PlaceholderStatus.CONTENT) dayOfMonth else "",
        modifier = Modifier
            .padding(top = Spacing.xSmall, bottom = Spacing.xSmall)
            .size(48.dp)
            .background(
                theme.dayBackground(selected),
                shape = CircleShape,
            )
            .wrapContentHeight(),
        color = theme.dayText(soldOut, selected),
        textAlign = TextAlign.Center,
    )
}

/**
 * The time line shimmers while loading, in the same secondary colour as the month.
 */
@Composable
private fun Time(
    theme: RepeatingEventCardTheme,
    time: String,
    status: PlaceholderStatus,
) {
    EBBodySmallText(
        text = time,
        modifier = Modifier.applyLoadingShimmer(status, RoundedCornerShape(Spacing.xSmall)),
        color = theme.secondaryText,
    )
}

/**
 * Marked composable because it reads theme colours from the composition; each access builds a new
 * theme object.
 */
@get:Composable
private val EBTheme.repeatingEventCard: RepeatingEventCardTheme
    get() = RepeatingEventCardTheme(
        background = colors.repeatingEventCardBackground,
        unselectedBorder = colors.repeatingEventCardUnselectedBorder,
        selectedBorder = colors.repeatingEventCardSelectedBorder,
        divider = colors.repeatingEventCardDivider,
        primaryTextEnabled = colors.repeatingEventCardPrimaryTextEnabled,
        primaryTextSoldOut = colors.repeatingEventCardPrimaryTextSoldOut,
        soldOutBackground = colors.repeatingEventCardSoldOutBackground,
        secondaryText = colors.repeatingEventCardSecondaryText,
        unSelectedDayBackground = colors.repeatingEventCardUnselectedDayBackground,
        selectedDayBackground = colors.repeatingEventCardSelectedDayBackground,
        unSelectedDayText = colors.repeatingEventCardUnselectedDayText,
        selectedDayText = colors.repeatingEventCardSelectedDayText,
        soldOutDayText = colors.repeatingEventCardSoldOutDayText,
    )
