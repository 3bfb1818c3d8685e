/*
 * Draws the event detail info block as a column of icon rows. EventInfo picks between a shimmer
 * skeleton and real content from EventInfoState. EventInfoContent turns the fields of EventInfoUI
 * into EventInfoSectionState.Content values: a date row, a venue row, a refund row and an age row,
 * where the date and age rows are conditional. EventInfoSection draws each row from either section
 * state, using the same placeholder status for the icon tile and every text line.
 * getRefundPolicyText maps a refund policy enum to a string resource id.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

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
import com.callevik.android.features.eventdetail.domain.model.RefundPolicyType
import com.callevik.android.features.eventdetail.ui.presentation.DateInfo
import com.callevik.android.features.eventdetail.ui.presentation.EventInfoState
import com.callevik.android.features.eventdetail.ui.presentation.EventInfoUI
import com.callevik.android.features.eventdetail.ui.presentation.Venue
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
 * Entry point. A state that is neither Loading nor Content falls to the empty else branch and
 * emits nothing.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun EventInfo(
    modifier: Modifier = Modifier,
    state: EventInfoState,
) {
    when (state) {
        EventInfoState.Loading ->
            EventInfoLoading(modifier = modifier)

        is EventInfoState.Content ->
            EventInfoContent(
                modifier = modifier,
                eventInfo = state.eventInfo,
            )

        else -> {}
    }
}

/**
 * Skeleton of three loading rows. They use the same Spacing.large gap between rows as the content
 * column, and the first row has no top padding.
 */
@Composable
private fun EventInfoLoading(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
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
private fun EventInfoContent(
    modifier: Modifier = Modifier,
    eventInfo: EventInfoUI,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The date row appears only for DateInfo.DateTime, whose smart cast exposes date and time.
        // The time-zone note is added only for online venues. Otherwise the subtitle is an empty
        // string, and EventInfoSection skips blank subtitles.
        if (eventInfo.dateInfo is DateInfo.DateTime) {
            EventInfoSection(
                state =
                    EventInfoSectionState.Content(
                        icon = R.drawable.ic_calendar,
                        title = eventInfo.dateInfo.date,
                        content = eventInfo.dateInfo.time,
                        subtitle = if (eventInfo.venue is Venue.Online) stringResource(id = R.string.times_displayed_on_local_time_zone) else "",
                    ),
            )
        }

        // The venue row is always drawn. Online passes empty content, so EventInfoSection treats
        // that row as title only and centres it beside the icon.
        EventInfoSection(
            modifier = Modifier.padding(top = Spacing.large),
            state =
                when (eventInfo.venue) {
                    is Venue.NoVenue ->
                        EventInfoSectionState.Content(
                            icon = R.drawable.ic_venue,
                            title = stringResource(id = R.string.location),
                            content = stringResource(id = R.string.to_be_announced),
                        )

                    is Venue.Online ->
                        EventInfoSectionState.Content(
                            icon = R.drawable.ic_venue_online,
                            title = stringResource(id = R.string.online_event),
                            content = "",
                        )

                    is Venue.Onsite ->
                        EventInfoSectionState.Content(
                            icon = R.drawable.ic_venue,
                            title = eventInfo.venue.name,
                            content = eventInfo.venue.address,
                        )
                },
        )

        // The refund row shows the description already held on EventInfoUI, which stays the same
        // whatever the section state is.
        EventInfoSection(
            modifier = Modifier.padding(top = Spacing.large),
            state =
                EventInfoSectionState.Content(
                    icon = R.drawable.ic_refund_policy,
                    title = stringResource(id = R.string.refund_policy),
                    content = eventInfo.refundPolicy.description,
                ),
        )

        // No age row is drawn for NoRestriction. For MinimumAge with age 18, the title is
        // R.string.age_plus formatted with 18.
        if (eventInfo.ageRestriction !is AgeRestriction.NoRestriction) {
            EventInfoSection(
                modifier = Modifier.padding(top = Spacing.large),
                state =
                    EventInfoSectionState.Content(
                        icon = R.drawable.ic_age_restriction,
                        title =
                            when (eventInfo.ageRestriction) {
                                is AgeRestriction.AllAges -> stringResource(id = R.string.all_ages)
                                is AgeRestriction.MinimumAge ->
                                    stringResource(
                                        id = R.string.age_plus,
                                        eventInfo.ageRestriction.age,
                                    )

                                is AgeRestriction.UnderAgeWithGuardian ->
                                    stringResource(
                                        id = R.string.under_age_with_guardian,
                                        eventInfo.ageRestriction.age,
                                    )

                                // This branch cannot run behind the enclosing check, but the when
                                // expression over the sealed type still needs it to be exhaustive.
                                AgeRestriction.NoRestriction -> ""
                            },
                        content =
                            if (eventInfo.ageRestriction != AgeRestriction.NoRestriction &&
                                eventInfo.ageRestriction != AgeRestriction.AllAges
                            ) {
                                // The ID line is shown for MinimumAge and UnderAgeWithGuardian
                                // only. AllAges gets empty content, so its row is title only and
                                // vertically centred.
                                stringResource(id = R.string.must_have_valid_id)
                            } else {
                                ""
                            },
                    ),
            )
        }
    }
}

/**
 * Draws one row: a 40dp icon tile followed by a text column of title, optional content and
 * optional subtitle.
 */
@Composable
private fun EventInfoSection(
    modifier: Modifier = Modifier,
    state: EventInfoSectionState,
) {
    // This single status feeds every applyLoadingShimmer call in the row, so the tile and all text
    // lines shimmer together while loading.
    val loadingStatus =
        when (state) {
            is EventInfoSectionState.Loading -> PlaceholderStatus.LOADING
            is EventInfoSectionState.Content -> PlaceholderStatus.CONTENT
        }

    // Loading always counts as having content, so the skeleton shows a second bar. Content counts
    // only when its text is non-blank; "" or "  " gives false. The row then aligns its children
    // top when there is a second line and centres them when there is only a title.
    val hasContent =
        state is EventInfoSectionState.Loading ||
                (state is EventInfoSectionState.Content && state.content.isNotBlank())
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = if (hasContent) Alignment.Top else Alignment.CenterVertically,
    ) {
        // The shimmer modifier is applied before the 8dp rounded background and uses the same
        // shape, so the placeholder matches the tile outline.
        Box(
            modifier =
                Modifier
                    .size(40.dp)
                    .applyLoadingShimmer(loadingStatus, shape = RoundedCornerShape(8.dp))
                    .background(EBTheme.colors.ui100, RoundedCornerShape(8.dp)),
        ) {
            // Loading rows have no icon, so the empty tile shows only shimmer. Content icons use
            // an empty content description.
            if (state is EventInfoSectionState.Content) {
                Icon(
                    painter = painterResource(state.icon),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center).applyLoadingShimmer(loadingStatus, RoundedCornerShape(Spacing.xSmall)),
                    tint = EBTheme.colors.ui800AndWhite,
                )
            }
        }
        Column(
            modifier = Modifier.padding(start = Spacing.normal),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The loading title is 20 spaces and the loading content is 100 spaces. This gives the
            // text elements blank characters to lay out, so the shimmer has a width to fill, with
            // the content bar wider than the title bar.
            val title =
                when (state) {
                    is EventInfoSectionState.Loading -> " ".repeat(20)
                    is EventInfoSectionState.Content -> state.title
                }

            EBBodyMediumBoldText(
                text = title,
                modifier = Modifier.applyLoadingShimmer(loadingStatus, RoundedCornerShape(Spacing.xSmall)),
                color = EBTheme.colors.ui900AndWhite,
            )
            if (hasContent) {
                val content =
                    when (state) {
                        is EventInfoSectionState.Loading -> " ".repeat(100)
                        is EventInfoSectionState.Content -> state.content
                    }

                EBBodySmallText(
                    text = content,
                    modifier =
                        Modifier
                            .padding(top = Spacing.xSmall)
                            .applyLoadingShimmer(loadingStatus, RoundedCornerShape(Spacing.xSmall)),
                    color = EBTheme.colors.ui600AndWhite,
                )

                (state as? EventInfoSectionState.Content)?.let {
                    // The subtitle is nested inside the hasContent block, so it shows only when
                    // content is non-blank. The online date row qualifies because its content is
                    // the time, while loading rows never show a subtitle.
                    if (it.subtitle.isNotBlank()) {
                        EBBodySmallText(
                            text = it.subtitle,
                            modifier =
                                Modifier.padding(top = Spacing.xSmall)
                                    .applyLoadingShimmer(loadingStatus, RoundedCornerShape(Spacing.xSmall)),
                            color = EBTheme.colors.ui600AndWhite,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns a string resource id, not text, so the caller must resolve it. The when covers all five
 * enum values as an expression, so adding a value to RefundPolicyType makes this fail to compile
 * until a branch is added.
 */
fun getRefundPolicyText(policy: RefundPolicyType): Int =
    when (policy) {
        RefundPolicyType.FLEXIBLE -> R.string.refunds_up_to_one_day
        RefundPolicyType.MODERATE -> R.string.refunds_up_to_seven_days
        RefundPolicyType.STRICT -> R.string.refunds_up_to_thirty_days
        RefundPolicyType.NO_REFUNDS -> R.string.refund_policy_no_refunds
        RefundPolicyType.NOT_DEFINED -> R.string.refunds_reviwed_case_by_case
    }
