/*
 * Builds the event detail page as a vertical run of sections inside a Column, each fed by one
 * sub-state of RebrandingDetailScreenState and wired to callbacks from configuration.listeners or
 * state.listeners. Most optional sections appear only when their state holds content, and each is
 * followed by its own divider so spacing stays even whichever sections are missing. Before the
 * event type row renders, the function writes a fallback date into the event type state. The
 * organizer shows twice, in compact form near the top and in full form near the end.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.callevik.android.features.artist.ui.model.LineupState
import com.callevik.android.features.artist.ui.views.LineupSection
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.ui.presentation.RebrandingDetailScreenState
import com.callevik.android.features.organizer.CompactOrganizer
import com.callevik.android.features.organizer.Organizer
import com.callevik.android.features.organizer.OrganizerState
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge

@Composable
internal fun ColumnScope.RebrandingEventDetail(
    state: RebrandingDetailScreenState,
    configuration: RebrandingScreenConfiguration
) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda where the text is used.
    val friendsContentDescription = androidx.compose.ui.res.stringResource(id = R.string.friends_content_description)
    RebrandingHeader(
        Modifier
            .padding(horizontal = MarmaladeSpacing.medium),
        state = state.headerState
    )

    val eventTypeModifier = Modifier
        .padding(horizontal = MarmaladeSpacing.medium)
        .padding(top = MarmaladeSpacing.xXXSmall)

    // Fall back to the conversion bar date when the event type has no date
    state.eventTypeState.run {
        if (date().isEmpty()) {
            // The assignment changes the eventTypeState object itself during composition, not a
            // local copy, so anything else reading that object afterwards also sees the conversion
            // bar date.
            date = state.conversionBarState.date
        }
    }

    RebrandingEventType(eventTypeModifier, state.eventTypeState)

    // Both conditions must hold: with isBannerVisible true but any SignalState other than these
    // four, no banner is drawn.
    if (state.isBannerVisible && (state.signalState is SignalState.Postponed || state.signalState is SignalState.SoldOut || state.signalState is SignalState.SalesEnded || state.signalState is SignalState.Cancelled)) {
        RepeatingEventSoldOutBanner(
            modifier = Modifier
                .semantics {
                    // This property needs the file-level ExperimentalComposeUiApi opt-in; it
                    // exposes the testTag below as a resource id to UI automation tools.
                    testTagsAsResourceId = true
                }
                .testTag("unavailableBanner")
                .padding(horizontal = MarmaladeSpacing.medium)
                .padding(top = MarmaladeSpacing.medium),
            eventSignal = state.signalState
        )
    }

    // The friends callback passes the socialGraphState read at composition time, so the listener
    // receives the same state that was drawn.
    com.callevik.android.features.socialgraph.ui.SocialGraph(
        Modifier
            .semantics {
                contentDescription = friendsContentDescription
            }
            .padding(horizontal = MarmaladeSpacing.medium)
            .padding(top = MarmaladeSpacing.medium),
        state.headerState.socialGraphState,
        false,
        onFriendsClicked = {
            configuration.listeners.onFriendsClicked(
                state.headerState.socialGraphState
            )
        },
        onSeeIfFriendsAreGoingClicked = configuration.listeners.onSeeIfFriendsAreGoingClicked
    )

    // Loading counts as visible so a placeholder fills the slot before data arrives; a loaded
    // organizer whose name is blank or whitespace hides the compact section and its divider.
    val showOrganizerSection = state.organizerState is OrganizerState.Loading || state.organizerState.name.isNotBlank()

    if (showOrganizerSection) {
        Divider(
            modifier = Modifier.padding(start = MarmaladeSpacing.medium, top = MarmaladeSpacing.xXLarge, end = MarmaladeSpacing.medium),
            color = MarmaladeTheme.semanticColors.core.border.base
        )
        CompactOrganizer(
            Modifier.padding(horizontal = MarmaladeSpacing.medium, vertical = MarmaladeSpacing.medium),
            state.organizerState,
            configuration.listeners.onVerifiedBadgeClicked
        )
    }

    // The top padding avoids doubling the gap: with the organizer section shown,
    // CompactOrganizer's vertical padding already sits above, so top is 0.dp; without it, this
    // divider takes the xXLarge top the organizer divider would have had.
    Divider(
        modifier = Modifier.padding(start = MarmaladeSpacing.medium, top = if (showOrganizerSection) 0.dp else MarmaladeSpacing.xXLarge, end = MarmaladeSpacing.medium, bottom = MarmaladeSpacing.xXLarge),
        color = MarmaladeTheme.semanticColors.core.border.base
    )

    // One non-empty text is enough, so a summary with only a full text, or only a short one, still
    // renders.
    if (state.summaryState.short.isNotEmpty() || state.summaryState.full.isNotEmpty()) {
        RebrandingSummary(
            Modifier.padding(horizontal = MarmaladeSpacing.medium),
            state = state.summaryState,
            onShowMoreClicked = configuration.listeners.onReadModeClicked
        )
        Divider(
            modifier = Modifier.padding(horizontal = MarmaladeSpacing.medium, vertical = MarmaladeSpacing.xXLarge),
            color = MarmaladeTheme.semanticColors.core.border.base
        )
    }

    // onGloballyPositioned reports the section's window y in pixels whenever its layout position
    // changes, for example while the page scrolls, not just once.
    if (state.goodToKnowState is GoodToKnowState.Content) {
        RebrandingGoodToKnow(
            Modifier.onGloballyPositioned { coordinates ->
                configuration.listeners.onGoodToKnowPositionChanged(coordinates.positionInWindow().y)
            },
            state = state.goodToKnowState,
            showGoodToKnow = configuration.listeners.onGoodToKnowClick,
            showRefundPolicy = configuration.listeners.onRefundPolicyClick,
            showFaq = configuration.listeners.onFaqClick
        )
        Divider(
            modifier = Modifier.padding(horizontal = MarmaladeSpacing.medium, vertical = MarmaladeSpacing.xXLarge),
            color = MarmaladeTheme.semanticColors.core.border.base
        )
    }

    // Every agenda state except NoAgenda is drawn, and Expand is passed regardless of which state
    // it is.
    if (state.agendaState != AgendaState.NoAgenda) {
        Agenda(
            state = state.agendaState,
            modifier = Modifier.padding(horizontal = MarmaladeSpacing.medium),
            behavior = Behavior.Expand
        )
        Divider(
            modifier = Modifier.padding(horizontal = MarmaladeSpacing.medium, vertical = MarmaladeSpacing.xXLarge),
            color = MarmaladeTheme.semanticColors.core.border.base
        )
    }

    if (state.locationState is LocationState.HasLocation) {
        RebrandingLocation(
            Modifier.padding(horizontal = MarmaladeSpacing.medium),
            state = state.locationState,
            showLocation = configuration.listeners.onLocationClick,
            onCopyAddressClicked = configuration.listeners.onCopyAddressClicked
        )
        Divider(
            modifier = Modifier.padding(horizontal = MarmaladeSpacing.medium, vertical = MarmaladeSpacing.xXLarge),
            color = MarmaladeTheme.semanticColors.core.border.base
        )
    }

    // Lineup callbacks come from state.listeners, not configuration.listeners; a tap on a single
    // performer calls the same onLineUpClicked as view-all, discarding which item was tapped.
    if (state.lineupState is LineupState.HasLineup) {
        LineupSection(
            modifier = Modifier.padding(horizontal = MarmaladeSpacing.medium),
            kind = state.lineupState.kind,
            performers = state.lineupState.performers,
            onViewAllClick = state.listeners.onLineUpClicked,
            onItemClick = { state.listeners.onLineUpClicked() }
        )
        Divider(
            modifier = Modifier.padding(horizontal = MarmaladeSpacing.medium, vertical = MarmaladeSpacing.xXLarge),
            color = MarmaladeTheme.semanticColors.core.border.base
        )
    }

    // Only the title depends on HasOrganizer; the Organizer below is composed for every organizer
    // state, including Loading.
    if (state.organizerState is OrganizerState.HasOrganizer) {
        MarmaladeHeadLarge(
            text = androidx.compose.ui.res.stringResource(
                id = R.string.organizer_organized_by
            ),
            color = MarmaladeTheme.semanticColors.core.foreground.base,
            modifier = Modifier.padding(horizontal = MarmaladeSpacing.medium),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    Organizer(
        Modifier
            .padding(top = MarmaladeSpacing.large)
            .padding(horizontal = MarmaladeSpacing.medium),
        state.organizerState,
        configuration.listeners.onVerifiedBadgeClicked
    )

    // align comes from the ColumnScope receiver, which is why this function is a ColumnScope
    // extension; it centers the report button horizontally.
    RebrandingReportEvent(
        Modifier
            .semantics {
                testTagsAsResourceId = true
            }
            .testTag("reportThisEventButton")
            .align(Alignment.CenterHorizontally)
            .padding(vertical = MarmaladeSpacing.large),
        onReport = state.listeners.onReportEvent
    )

    // The closing divider has only bottom padding, leaving xXLarge space after the last section.
    Divider(
        modifier = Modifier
            .padding(horizontal = MarmaladeSpacing.medium)
            .padding(bottom = MarmaladeSpacing.xXLarge),
        color = MarmaladeTheme.semanticColors.core.border.base
    )
}
