/*
 * Builds the event-detail skeleton shown before real data exists. Every section gets its Loading
 * state, so each one draws its own placeholder. The navbar and a scrolling column are stacked in
 * one Box. Fixed spacers set the vertical rhythm between sections.
 */
package com.callevik.android.features.eventdetail.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import com.callevik.android.features.eventdetail.presentation.newhierarchy.views.DateHierarchy
import com.callevik.android.features.eventdetail.presentation.newhierarchy.views.DateState
import com.callevik.android.features.eventdetail.presentation.newhierarchy.views.NewHierarchyEventInfo
import com.callevik.android.features.eventdetail.presentation.newhierarchy.views.NewHierarchyHeroCarousel
import com.callevik.android.features.eventdetail.presentation.newhierarchy.views.NewHierarchyNavbar
import com.callevik.android.features.eventdetail.presentation.newhierarchy.views.TitleHierarchy
import com.callevik.android.features.eventdetail.presentation.views.Summary
import com.callevik.android.features.eventdetail.presentation.views.SummaryState
import com.callevik.android.features.eventdetail.presentation.views.TitleState
import com.callevik.android.features.eventdetail.presentation.views.UrgencySignals
import com.callevik.android.features.eventdetail.presentation.views.UrgencySignalsState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.organizer.OrganizerCompact
import com.callevik.android.ui.organizer.OrganizerPanel
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.android.ui.statusBarTopInset

// Placeholder layout shown while the event detail is loading
internal val HierarchyScreenLoadingContent = @Composable {
    // Box children overlap from the top-start corner. The navbar and the column therefore share
    // the same origin.
    Box(
        modifier = Modifier
            .background(EBTheme.colors.background)
            .statusBarTopInset(),
        contentAlignment = Alignment.TopStart
    ) {
        // Box draws later children on top by default. zIndex(1f) lifts the navbar above the
        // column, which is declared after it, so scrolled content passes beneath it.
        NewHierarchyNavbar(
            modifier = Modifier
                .padding(
                    top = Spacing.xLarge
                )
                .zIndex(1f),
        )

        // The column scrolls on its own. rememberScrollState keeps the offset across
        // recompositions.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This section gets no horizontal padding, unlike the sections below, so it spans the
            // full width.
            NewHierarchyHeroCarousel(
                state = HeroCarouselState.Loading,
                modifier = Modifier
                    .padding(
                        top = Spacing.large,
                        bottom = Spacing.normal
                    )
            )

            // Created once and reused by every section below. Changing it changes the side inset
            // of all of them together.
            val secondaryContainersModifier = Modifier
                .padding(horizontal = Spacing.normal)

            // Gaps run large, then normal three times, then large, then xLarge three times. Only
            // the height matters inside a Column, although size sets both sides.
            Spacer(modifier = Modifier.size(Spacing.large))

            UrgencySignals(
                modifier = secondaryContainersModifier,
                state = UrgencySignalsState.Loading,
            )

            Spacer(modifier = Modifier.size(Spacing.normal))

            DateHierarchy(
                modifier = secondaryContainersModifier,
                state = DateState.Loading,
            )

            Spacer(modifier = Modifier.size(Spacing.normal))

            TitleHierarchy(
                modifier = secondaryContainersModifier,
                state = TitleState.Loading,
            )

            Spacer(modifier = Modifier.size(Spacing.normal))

            OrganizerCompact(
                modifier = secondaryContainersModifier,
                state = OrganizerState.Loading
            )

            Spacer(modifier = Modifier.size(Spacing.large))

            // EventInfoOnClick is an empty lambda, so taps on the placeholder do nothing. Being a
            // top-level val, the same instance is passed on every recomposition.
            NewHierarchyEventInfo(
                modifier = secondaryContainersModifier,
                state = EventInfoState.Loading,
                onClick = EventInfoOnClick,
            )

            Spacer(modifier = Modifier.size(Spacing.xLarge))

            Summary(
                modifier = secondaryContainersModifier,
                state = SummaryState.Loading,
            )

            Spacer(modifier = Modifier.size(Spacing.xLarge))

            OrganizerPanel(
                modifier = secondaryContainersModifier,
                state = OrganizerState.Loading
            )

            // Trailing space after the last panel keeps it clear of the scroll end.
            Spacer(modifier = Modifier.size(Spacing.xLarge))
        }
    }
}
