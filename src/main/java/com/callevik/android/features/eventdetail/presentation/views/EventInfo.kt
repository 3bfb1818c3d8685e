/*
 * Renders the event-detail information block in Compose. EventInfo chooses between shimmer
 * placeholders and real content based on EventInfoState, and both paths build
 * EventInfoSectionState values that EventInfoSection draws as an icon tile beside a title and
 * optional detail lines. The content path turns the event's date, venue, refund policy and age
 * restriction into two to four sections, each one after the first padded by Spacing.large.
 * getRefundPolicyText maps a RefundPolicy to the string resource shown in the refund section.
 * Loading and content rows share one section layout, so placeholders keep the shape of real rows.
 */
package com.callevik.android.features.eventdetail.presentation.views

import android.annotation.SuppressLint
import androidx.annotation.StringRes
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
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.domain.model.AgeRestriction
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.presentation.DateInfo
import com.callevik.android.features.eventdetail.presentation.EventInfoState
import com.callevik.android.features.eventdetail.presentation.EventInfoUI
import com.callevik.android.features.eventdetail.presentation.Venue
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

@Composable
internal fun EventInfo(
    modifier: Modifier = Modifier,
    state: EventInfoState
) {
    // Any state other than Loading or Content falls to the empty else branch and draws nothing, so
    // the block takes no space.
    when (state) {
        EventInfoState.Loading -> EventInfoLoading(modifier)
        is EventInfoState.Content -> EventInfoContent(
            modifier = modifier,
            ui = state.eventInfo
        )
        else -> {}
    }
}


@Composable
private fun EventInfoLoading(modifier: Modifier = Modifier.Companion) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The three placeholder rows share one Loading state. Only the second and third get top
        // padding, which matches the gap between content rows.
        val state = EventInfoSectionState.Loading
        EventInfoSection(state = state)
        EventInfoSection(
            modifier = Modifier.Companion.padding(top = Spacing.large),
            state = state
        )
        EventInfoSection(
            modifier = Modifier.Companion.padding(top = Spacing.large),
            state = state
        )

    }
}

@SuppressLint("ComposableParamOrder")
@Composable
private fun EventInfoContent(
    modifier: Modifier = Modifier.Companion,
    ui: EventInfoUI
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only a DateTime produces a row: the title is the date, the content is the time, and the
        // subtitle is a time-zone note for online venues. Otherwise the subtitle is empty, and
        // EventInfoSection skips it as blank.
        if (ui.dateInfo is DateInfo.DateTime) {
            val state = EventInfoSectionState.Content(
                R.drawable.ic_calendar,
                ui.dateInfo.date,
                ui.dateInfo.time,
                if (ui.venue is Venue.Online) stringResource(R.string.times_displayed_on_local_time_zone)
                else ""
            )
            EventInfoSection(state = state)
        }
        // For online events the content is empty, so showDetail is false and the label is centred
        // beside the icon. Onsite venues show name over address. NoVenue shows a location label
        // with a to-be-announced detail.
        val state = when (val venue = ui.venue) {
            is Venue.Online -> EventInfoSectionState.Content(
                R.drawable.ic_venue_online,
                stringResource(R.string.online_event),
                ""
            )

            is Venue.Onsite -> EventInfoSectionState.Content(
                R.drawable.ic_venue,
                venue.name,
                venue.address
            )

            Venue.NoVenue -> EventInfoSectionState.Content(
                R.drawable.ic_venue,
                stringResource(R.string.location),
                stringResource(R.string.to_be_announced)
            )
        }
        EventInfoSection(
            modifier = Modifier.Companion.padding(top = Spacing.large),
            state = state
        )
        // The refund row is always present. Its detail text comes from getRefundPolicyText; for
        // example, STRICT resolves to the thirty-day refund string.
        val state3 = EventInfoSectionState.Content(
            R.drawable.ic_refund_policy,
            stringResource(R.string.refund_policy),
            stringResource(getRefundPolicyText(ui.refundPolicy))
        )
        EventInfoSection(
            modifier = Modifier.Companion.padding(top = Spacing.large),
            state = state3
        )

        // NoRestriction suppresses the age row completely. The NoRestriction branches inside keep
        // each when expression exhaustive over the sealed type and are not taken within this if.
        if (ui.ageRestriction !is AgeRestriction.NoRestriction) {
            // The subText becomes the section's content line. MinimumAge and UnderAgeWithGuardian
            // both require a valid ID note. AllAges yields an empty content, so its row shows a
            // centred title only.
            val subText =
                when (ui.ageRestriction) {
                    AgeRestriction.AllAges -> ""
                    is AgeRestriction.MinimumAge -> stringResource(R.string.must_have_valid_id)
                    is AgeRestriction.UnderAgeWithGuardian -> stringResource(R.string.must_have_valid_id)
                    AgeRestriction.NoRestriction -> ""
                }
            // The age is formatted into the title string; for example, MinimumAge with age 18
            // fills the age_plus pattern with 18.
            val state4 = EventInfoSectionState.Content(
                R.drawable.ic_age_restriction,
                when (ui.ageRestriction) {
                    AgeRestriction.AllAges -> stringResource(R.string.all_ages)
                    is AgeRestriction.MinimumAge -> stringResource(
                        R.string.age_plus,
                        ui.ageRestriction.age
                    )

                    is AgeRestriction.UnderAgeWithGuardian -> stringResource(
                        R.string.under_age_with_guardian,
                        ui.ageRestriction.age
                    )

                    AgeRestriction.NoRestriction -> ""
                },
                subText
            )
            EventInfoSection(
                modifier = Modifier.padding(top = Spacing.large),
                state = state4
            )
        }
    }
}

/**
 * Maps each RefundPolicy constant to a string resource id with an exhaustive when, so adding a
 * constant forces a new branch here. Callers resolve the id with stringResource, as
 * EventInfoContent does.
 */
@StringRes
fun getRefundPolicyText(policy: RefundPolicy): Int {
    return when (policy) {
        RefundPolicy.FLEXIBLE -> R.string.refunds_up_to_one_day
        RefundPolicy.MODERATE -> R.string.refunds_up_to_seven_days
        RefundPolicy.STRICT -> R.string.refunds_up_to_thirty_days
        RefundPolicy.NO_REFUNDS -> R.string.refund_policy_no_refunds
        RefundPolicy.NOT_DEFINED -> R.string.refunds_reviwed_case_by_case
    }
}

@Composable
private fun EventInfoSection(
    modifier: Modifier = Modifier,
    state: EventInfoSectionState
) {
    // This status is passed to every applyLoadingShimmer call in the row, so the tile, icon and
    // texts shimmer together while loading and render plainly for content.
    val status = when (state) {
        EventInfoSectionState.Loading -> PlaceholderStatus.LOADING
        is EventInfoSectionState.Content -> PlaceholderStatus.CONTENT
    }

    // The detail line is shown while loading and whenever there is non-blank content
    val showDetail = when (state) {
        EventInfoSectionState.Loading -> true
        is EventInfoSectionState.Content -> state.content.isNotBlank()
    }

    // A row with no detail line holds a single short title, so it is centred against the 40dp
    // tile. Otherwise the text column starts at the tile's top edge.
    Row(
        modifier = modifier,
        verticalAlignment = if (showDetail) Alignment.Top else Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 40dp rounded tile is drawn in both states, with the shimmer applied before the
        // background. The icon itself is only added for Content, so a loading tile is an empty
        // shimmering square.
        Box(
            modifier = Modifier.Companion
                .size(40.dp)
                .applyLoadingShimmer(status, RoundedCornerShape(8.dp))
                .background(EBTheme.colors.ui100, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            if (state is EventInfoSectionState.Content) {
                Icon(
                    modifier = Modifier.Companion
                        .align(Alignment.Center)
                        .applyLoadingShimmer(status, RoundedCornerShape(Spacing.xSmall)),
                    painter = painterResource(state.icon),
                    tint = EBTheme.colors.ui800AndWhite,
                    contentDescription = ""
                )
            }
        }
        Column(
            modifier = Modifier.Companion.padding(start = Spacing.normal),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In content state the title always renders, even when blank; only the detail lines
            // depend on showDetail.
            EBBodyMediumBoldText(
                modifier = Modifier.applyLoadingShimmer(status, RoundedCornerShape(Spacing.xSmall)),
                // Blank text gives the shimmer placeholder its width while loading
                text = when (state) {
                    EventInfoSectionState.Loading -> " ".repeat(20)
                    is EventInfoSectionState.Content -> state.title
                },
                color = EBTheme.colors.ui900AndWhite
            )

            if (showDetail) {
                EBBodySmallText(
                    modifier = Modifier.Companion
                        .padding(top = Spacing.xSmall)
                        .applyLoadingShimmer(status, RoundedCornerShape(Spacing.xSmall)),
                    text = when (state) {
                        // One hundred spaces give the detail placeholder a longer shimmer block
                        // than the title's twenty.
                        EventInfoSectionState.Loading -> " ".repeat(100)
                        is EventInfoSectionState.Content -> state.content
                    },
                    color = EBTheme.colors.ui600AndWhite
                )
                // The subtitle is only considered inside the showDetail branch, so a subtitle
                // paired with blank content is never displayed. For example, an online date row
                // with a non-blank time shows the time-zone note beneath it.
                if (state is EventInfoSectionState.Content && state.subtitle.isNullOrBlank().not()) {
                    EBBodySmallText(
                        modifier = Modifier
                            .padding(top = Spacing.xSmall)
                            .applyLoadingShimmer(status, RoundedCornerShape(Spacing.xSmall)),
                        text = state.subtitle,
                        color = EBTheme.colors.ui600AndWhite
                    )
                }
            }
        }

    }
}
