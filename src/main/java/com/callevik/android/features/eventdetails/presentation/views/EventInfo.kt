/*
 * Renders the info block of the event details screen. While loading it shows three shimmer
 * placeholder rows. Once content arrives it shows icon-and-text rows for date, venue, refund
 * policy and age restriction. EventInfo picks the path from EventInfoState. Both paths build
 * EventInfoSectionState values and pass them to EventInfoSection, which draws every row. Each row
 * hides its body line and subtitle when their text is blank, so passing an empty string is how a
 * caller drops those lines.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetails.R
import com.callevik.android.features.eventdetails.domain.model.AgeRestriction
import com.callevik.android.features.eventdetails.domain.model.RefundPolicy
import com.callevik.android.features.eventdetails.presentation.DateInfo
import com.callevik.android.features.eventdetails.presentation.EventInfoState
import com.callevik.android.features.eventdetails.presentation.EventInfoUI
import com.callevik.android.features.eventdetails.presentation.Venue
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui100
import com.callevik.android.theme.color.ui600AndWhite
import com.callevik.android.theme.color.ui800AndWhite
import com.callevik.android.theme.color.ui900AndWhite
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText

/**
 * Any EventInfoState besides Loading and Content falls to the empty else branch and draws nothing,
 * leaving no space in the layout.
 */
@Composable
internal fun EventInfo(modifier: Modifier = Modifier, state: EventInfoState) {
    when (state) {
        EventInfoState.Loading -> EventInfoLoading(modifier)
        is EventInfoState.Content -> EventInfoContent(modifier, state.eventInfo)
        else -> {}
    }
}

/**
 * Always draws exactly three placeholder rows. The content column that replaces them has two to
 * four rows, depending on the date and age-restriction checks. Only the first placeholder row
 * lacks top padding.
 */
@Composable
private fun EventInfoLoading(modifier: Modifier = Modifier) {
    Column(modifier) {
        EventInfoSection(state = EventInfoSectionState.Loading)
        EventInfoSection(
            modifier = Modifier.padding(top = Spacing.large),
            state = EventInfoSectionState.Loading,
        )
        EventInfoSection(
            modifier = Modifier.padding(top = Spacing.large),
            state = EventInfoSectionState.Loading,
        )
    }
}

@Composable
private fun EventInfoContent(modifier: Modifier = Modifier, ui: EventInfoUI) {
    Column(modifier) {
        // Other DateInfo variants produce no date row. The venue row below still carries its own
        // top padding, so the column then begins with Spacing.large of empty space.
        if (ui.dateInfo is DateInfo.DateTime) {
            EventInfoSection(
                state =
                    EventInfoSectionState.Content(
                        icon = R.drawable.ic_calendar,
                        title = ui.dateInfo.date,
                        content = ui.dateInfo.time,
                        subtitle =
                            if (ui.venue is Venue.Online) {
                                // The time-zone note applies only to online venues. For other
                                // venues the empty string is dropped by the isNotBlank check in
                                // EventInfoSection.
                                stringResource(R.string.times_displayed_on_local_time_zone)
                            } else {
                                ""
                            },
                    ),
            )
        }

        // The venue row is always shown. For Venue.Online the content is "", so contentVisible is
        // false and the title is centered vertically beside the icon. For NoVenue the content line
        // reads the to-be-announced text instead of an address.
        EventInfoSection(
            modifier = Modifier.padding(top = Spacing.large),
            state =
                EventInfoSectionState.Content(
                    icon =
                        when (ui.venue) {
                            // Onsite and NoVenue share the generic venue icon. Only the online
                            // case gets its own icon.
                            Venue.Online -> R.drawable.ic_venue_online
                            is Venue.Onsite, Venue.NoVenue -> R.drawable.ic_venue
                        },
                    title =
                        when (ui.venue) {
                            Venue.Online -> stringResource(R.string.online_event)
                            is Venue.Onsite -> ui.venue.name
                            Venue.NoVenue -> stringResource(R.string.location)
                        },
                    content =
                        when (ui.venue) {
                            Venue.Online -> ""
                            is Venue.Onsite -> ui.venue.address
                            Venue.NoVenue -> stringResource(R.string.to_be_announced)
                        },
                ),
        )

        // The when covers every RefundPolicy constant with no else branch. Adding a constant
        // therefore fails to compile until it is given a string here.
        EventInfoSection(
            modifier = Modifier.padding(top = Spacing.large),
            state =
                EventInfoSectionState.Content(
                    icon = R.drawable.ic_refund_policy,
                    title = stringResource(R.string.refund_policy),
                    content =
                        stringResource(
                            when (ui.refundPolicy) {
                                RefundPolicy.FLEXIBLE -> R.string.refunds_up_to_one_day
                                RefundPolicy.MODERATE -> R.string.refunds_up_to_seven_days
                                RefundPolicy.STRICT -> R.string.refunds_up_to_thirty_days
                                RefundPolicy.NO_REFUNDS -> R.string.refund_policy_no_refunds
                                RefundPolicy.NOT_DEFINED -> R.string.refunds_reviwed_case_by_case
                            },
                        ),
                ),
        )

        // NoRestriction skips the row entirely. The NoRestriction branch inside the title when
        // only keeps that when exhaustive and yields "" that is never displayed.
        if (ui.ageRestriction !is AgeRestriction.NoRestriction) {
            EventInfoSection(
                modifier = Modifier.padding(top = Spacing.large),
                state =
                    EventInfoSectionState.Content(
                        icon = R.drawable.ic_age_restriction,
                        title =
                            when (ui.ageRestriction) {
                                // AllAges shows the title alone, because its content falls to else
                                // and becomes "". For MinimumAge with age 18, that 18 is passed as
                                // the format argument of R.string.age_plus.
                                AgeRestriction.AllAges -> stringResource(R.string.all_ages)
                                is AgeRestriction.MinimumAge ->
                                    stringResource(
                                        R.string.age_plus,
                                        ui.ageRestriction.age,
                                    )
                                is AgeRestriction.UnderAgeWithGuardian ->
                                    stringResource(
                                        R.string.under_age_with_guardian,
                                        ui.ageRestriction.age,
                                    )
                                AgeRestriction.NoRestriction -> ""
                            },
                        content =
                            when (ui.ageRestriction) {
                                is AgeRestriction.MinimumAge,
                                is AgeRestriction.UnderAgeWithGuardian,
                                ->
                                    stringResource(
                                        R.string.must_have_valid_id,
                                    )
                                else -> ""
                            },
                    ),
            )
        }
    }
}

/**
 * Draws one row: a 40dp rounded icon tile beside a column of title, optional body and optional
 * subtitle. The row's Loading or Content state is mapped to a PlaceholderStatus, and every element
 * passes it to applyLoadingShimmer with a matching rounded shape.
 */
@Composable
private fun EventInfoSection(modifier: Modifier = Modifier, state: EventInfoSectionState) {
    val contentState =
        when (state) {
            EventInfoSectionState.Loading -> PlaceholderStatus.LOADING
            is EventInfoSectionState.Content -> PlaceholderStatus.CONTENT
        }

    // True for Loading, so placeholders always show both the title bar and the body bar. For
    // Content it is true only when the body text is non-blank. This one flag controls both the row
    // alignment and whether the body and subtitle are composed.
    val contentVisible =
        state is EventInfoSectionState.Loading ||
            (state is EventInfoSectionState.Content && state.content.isNotBlank())

    // Top alignment keeps the icon level with the first line when text spans several lines. A
    // title-only row centers instead.
    Row(
        modifier,
        verticalAlignment = if (contentVisible) Alignment.Top else Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The shimmer and the ui100 background use the same 8dp rounded shape, so the placeholder
        // and the final tile have identical outlines.
        Box(
            Modifier
                .size(40.dp)
                .applyLoadingShimmer(
                    contentState,
                    RoundedCornerShape(8.dp),
                )
                .background(
                    EBTheme.colors.ui100,
                    RoundedCornerShape(8.dp),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // In the loading state the tile stays empty, and only its shimmer and background are
            // drawn.
            if (state is EventInfoSectionState.Content) {
                Icon(
                    painterResource(state.icon),
                    "",
                    Modifier
                        .align(Alignment.Center)
                        .applyLoadingShimmer(
                            contentState,
                            RoundedCornerShape(Spacing.xSmall),
                        ),
                    EBTheme.colors.ui800AndWhite,
                )
            }
        }
        Column(Modifier.padding(start = Spacing.normal)) {
            // While loading, blank text gives the shimmer placeholder its width
            EBBodyMediumBoldText(
                when (state) {
                    // Twenty spaces give the title placeholder a short bar width.
                    EventInfoSectionState.Loading -> " ".repeat(20)
                    is EventInfoSectionState.Content -> state.title
                },
                Modifier.applyLoadingShimmer(contentState, RoundedCornerShape(Spacing.xSmall)),
                EBTheme.colors.ui900AndWhite,
            )
            if (contentVisible) {
                EBBodySmallText(
                    text =
                        when (state) {
                            // One hundred spaces give a bar about five times the title
                            // placeholder. It may wrap to several lines on narrow widths.
                            EventInfoSectionState.Loading -> " ".repeat(100)
                            is EventInfoSectionState.Content -> state.content
                        },
                    Modifier.padding(top = Spacing.xSmall).applyLoadingShimmer(
                        contentState,
                        RoundedCornerShape(Spacing.xSmall),
                    ),
                    color = EBTheme.colors.ui600AndWhite,
                )
                // This check sits inside contentVisible. A subtitle whose row has blank content is
                // never shown. For example, a date row with an empty time hides the time-zone note
                // too.
                if (state is EventInfoSectionState.Content && state.subtitle.isNotBlank()) {
                    EBBodySmallText(
                        text = state.subtitle,
                        Modifier.padding(top = Spacing.xSmall).applyLoadingShimmer(
                            contentState,
                            RoundedCornerShape(Spacing.xSmall),
                        ),
                        color = EBTheme.colors.ui600AndWhite,
                    )
                }
            }
        }
    }
}
