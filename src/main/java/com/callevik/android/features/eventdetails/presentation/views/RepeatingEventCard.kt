/*
 * Draws a tappable card for one session of a repeating event, stacked top to bottom as a header,
 * the month, a round day-of-month badge and the time. RepeatingEventCardContent reads the color
 * bundle once from EBTheme, builds the card frame, then hands that bundle and the session's fields
 * to four private composables in a fixed order. The loading variant passes a default session with
 * LOADING status, so the text slots go through applyLoadingShimmer and the day badge shows no
 * text. The selected flag only changes colors, while soldOut also swaps the weekday header for a
 * label.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetails.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.repeatingEventCardBackground
import com.callevik.android.theme.color.repeatingEventCardDivider
import com.callevik.android.theme.color.repeatingEventCardUnselectedBorder
import com.callevik.android.theme.color.repeatingEventCardSelectedBorder
import com.callevik.android.theme.color.repeatingEventCardSoldOutBackground
import com.callevik.android.theme.color.repeatingEventCardPrimaryTextEnabled
import com.callevik.android.theme.color.repeatingEventCardPrimaryTextSoldOut
import com.callevik.android.theme.color.repeatingEventCardSecondaryText
import com.callevik.android.theme.color.repeatingEventCardUnselectedDayBackground
import com.callevik.android.theme.color.repeatingEventCardSelectedDayBackground
import com.callevik.android.theme.color.repeatingEventCardUnselectedDayText
import com.callevik.android.theme.color.repeatingEventCardSelectedDayText
import com.callevik.android.theme.color.repeatingEventCardSoldOutDayText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.applyLoadingShimmer
import com.callevik.android.ui.PlaceholderStatus

import unnamed.EBBodyLargeText
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText

private val EBTheme.repeatingEventCard: RepeatingEventCardTheme
    @Composable
    get() = RepeatingEventCardTheme(
        background = colors.repeatingEventCardBackground,
        unselectedBorder = colors.repeatingEventCardUnselectedBorder,
        selectedBorder = colors.repeatingEventCardSelectedBorder,
        divider = colors.repeatingEventCardDivider,
        primaryTextEnabled = colors.repeatingEventCardPrimaryTextEnabled,
        primaryTextSoldOut = colors.repeatingEventCardPrimaryTextSoldOut,
        soldOutBackground = colors.repeatingEventCardSoldOutBackground,
        secondaryText = colors.repeatingEventCardSecondaryText,
        unselectedDayBackground = colors.repeatingEventCardUnselectedDayBackground,
        selectedDayBackground = colors.repeatingEventCardSelectedDayBackground,
        unselectedDayText = colors.repeatingEventCardUnselectedDayText,
        selectedDayText = colors.repeatingEventCardSelectedDayText,
        soldOutDayText = colors.repeatingEventCardSoldOutDayText
    )

/**
 * These act through defaultMinSize, so the card can grow past them when its content needs more
 * room.
 */
private val REPEATING_CARD_MIN_WIDTH = 113.dp
private val REPEATING_CARD_MIN_HEIGHT = 156.dp
private val REPEATING_CARD_BORDER = 2.dp

/**
 * Loading version of [RepeatingEventCardContent].
 */
@Composable
fun RepeatingEventCardLoading(modifier: Modifier = Modifier) {
    // The field values of a no-argument RepeatingEventSession are still passed to the text slots;
    // with LOADING, Day blanks its text and the others get the loading modifier.
    RepeatingEventCardContent(
        session = RepeatingEventSession(),
        modifier = modifier,
        placeholderStatus = PlaceholderStatus.LOADING
    )
}

/**
 * Card content representing a Repeating Session for an Event.
 *
 * @param session [RepeatingEventSession] to display on the card.
 * @param selected describes if the card is unselected or selected.
 * @param onSessionSelected Called when the card is clicked.
 */
@Composable
fun RepeatingEventCardContent(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    session: RepeatingEventSession,
    onSessionSelected: () -> Unit = {},
    placeholderStatus: PlaceholderStatus = PlaceholderStatus.CONTENT
) {
    // Resolved once here and passed to every child, so all parts of one card use the same color
    // bundle.
    val theme = EBTheme.repeatingEventCard
    // Order matters: clickable comes first, so the whole card, border and padding included, takes
    // taps. Background and border share one rounded shape so their corners match. Padding comes
    // last, so it insets only the content. The click handler is attached even when loading, where
    // it defaults to a no-op.
    val cardModifier = modifier
        .clickable(onClick = onSessionSelected)
        .defaultMinSize(minWidth = REPEATING_CARD_MIN_WIDTH, minHeight = REPEATING_CARD_MIN_HEIGHT)
        .background(
            color = theme.background,
            shape = RoundedCornerShape(CornerSize(Spacing.small))
        )
        .border(
            width = REPEATING_CARD_BORDER,
            color = theme.border(selected),
            shape = RoundedCornerShape(CornerSize(Spacing.small))
        )
        .padding(Spacing.normal)
    Column(
        modifier = cardModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The call order here sets the vertical order inside the Column.
        Header(theme, session.dayOfWeek, session.soldOut, placeholderStatus)
        Month(theme, session.month, placeholderStatus)
        Day(theme, selected, session.dayOfMonth, session.soldOut, placeholderStatus)
        Time(theme, session.time, placeholderStatus)
    }
}

@Composable
private fun Month(
    theme: RepeatingEventCardTheme,
    month: String,
    placeholderStatus: PlaceholderStatus
) {
    EBBodySmallText(
        text = month,
        modifier = Modifier.applyLoadingShimmer(placeholderStatus, RoundedCornerShape(Spacing.xSmall)),
        color = theme.secondaryText
    )
}

/**
 * Shows either the sold-out label or the weekday with a divider under it, never both.
 */
@Composable
private fun Header(
    theme: RepeatingEventCardTheme,
    dayOfWeek: String,
    soldOut: Boolean,
    placeholderStatus: PlaceholderStatus
) {
    if (soldOut) {
        SoldOutLabel(theme)
    } else {
        // primaryText gets false here and true in SoldOutLabel, so the two header forms use
        // different primary text colors.
        EBBodySmallBoldText(
            text = dayOfWeek,
            modifier = Modifier.applyLoadingShimmer(placeholderStatus, RoundedCornerShape(Spacing.xSmall)),
            color = theme.primaryText(false)
        )
        // A fixed 58dp line; its vertical padding spaces it from the weekday above and the month
        // below.
        Divider(
            modifier = Modifier
                .width(58.dp)
                .padding(vertical = Spacing.xSmall),
            color = theme.divider,
            thickness = 1.dp
        )
    }
}

@Composable
private fun SoldOutLabel(theme: RepeatingEventCardTheme) {
    // The first padding acts as an outer margin. The fixed Spacing.large height bounds the filled
    // pill, the inner horizontal padding insets the text, and wrapContentHeight centers the text
    // vertically within that height.
    EBBodySmallBoldText(
        text = stringResource(R.string.event_status_sold_out),
        modifier = Modifier
            .padding(top = Spacing.xxSmall, bottom = Spacing.xxSmall)
            .height(Spacing.large)
            .background(color = theme.soldOutBackground, shape = RoundedCornerShape(CornerSize(Spacing.small)))
            .padding(horizontal = Spacing.normal)
            .wrapContentHeight(),
        color = theme.primaryText(true)
    )
}

@Composable
private fun Day(
    theme: RepeatingEventCardTheme,
    selected: Boolean,
    dayOfMonth: String,
    soldOut: Boolean,
    placeholderStatus: PlaceholderStatus
) {
    // Padding before size acts as a margin around the 48dp circle. wrapContentHeight after the
    // background centers the text vertically inside the circle.
    val modifier = Modifier
        .padding(top = Spacing.xSmall, bottom = Spacing.xSmall)
        .size(48.dp)
        .background(color = theme.dayBackground(selected), shape = CircleShape)
        .wrapContentHeight()
    // Day uses no shimmer. For any status other than CONTENT it shows empty text, so only the
    // colored circle appears.
    val text = if (placeholderStatus == PlaceholderStatus.CONTENT) dayOfMonth else ""
    EBBodyLargeText(
        text = text,
        modifier = modifier,
        color = theme.dayText(soldOut, selected),
        textAlign = TextAlign.Center
    )
}

/**
 * Uses the same secondary color and loading modifier as Month.
 */
@Composable
private fun Time(theme: RepeatingEventCardTheme, time: String, placeholderStatus: PlaceholderStatus) {
    EBBodySmallText(
        text = time,
        modifier = Modifier.applyLoadingShimmer(placeholderStatus, RoundedCornerShape(Spacing.xSmall)),
        color = theme.secondaryText
    )
}
