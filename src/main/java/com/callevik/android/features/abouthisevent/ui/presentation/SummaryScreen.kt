/*
 * Renders the About this event screen from a SummaryViewState, choosing between a full content
 * layout and a layout with the bar alone. Both layouts use a Scaffold inset below the status bar,
 * with the same centred top bar. The nav bar state comes from the summary for content, from the
 * error for the error state, and is a fresh default while loading.
 */
package com.callevik.android.features.abouthisevent.ui.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.abouthisevent.ui.R
import com.callevik.android.features.abouthisevent.ui.presentation.views.SimpleNavBar
import com.callevik.android.features.abouthisevent.ui.presentation.views.SimpleNavBarState
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.carousel.HeroCarousel
import com.callevik.android.ui.statusBarTopInset
import com.callevik.android.ui.webview.WebViewVideo
import com.callevik.android.ui.webview.WebViewWithData

/**
 * The About this event screen (SummaryFragment draws it for each new state): a nav bar, then the
 * event's media and description once loaded; loading and error show the nav bar alone.
 */
@Composable
fun SummaryScreen(viewState: SummaryViewState) {
    when (viewState) {
        is SummaryViewState.Content -> Content(viewState.summary)
        is SummaryViewState.Error -> NavBarOnly(viewState.error.navBarState)
        // Loading has no data yet, so a new default nav bar state is used.
        SummaryViewState.Loading -> NavBarOnly(SimpleNavBarState())
    }
}

@Composable
private fun NavBarOnly(navBarState: SimpleNavBarState) {
    // The content slot is left empty, so only the top bar is drawn.
    Scaffold(
        modifier = Modifier.statusBarTopInset(),
        topBar = { TopBar(navBarState) },
        content = { },
    )
}

@Composable
private fun Content(summary: SummaryUiModel) {
    // The Scaffold's inner padding is applied before the screen spacing, so the column starts
    // below the top bar and is then inset by the normal spacing.
    Scaffold(
        modifier = Modifier.statusBarTopInset(),
        topBar = { TopBar(summary.navBarState) },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(Spacing.normal)
            ) {
                HeroCarousel(state = summary.carouselState)
                // One web view is added per video URL, in list order, between the carousel and the
                // description. An empty list adds none.
                summary.videoList.forEach { WebViewVideo(url = it) }
                WebViewWithData(modifier = Modifier.fillMaxWidth(), content = summary.description)
            }
        },
    )
}

@Composable
private fun TopBar(navBarState: SimpleNavBarState) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.normal),
        contentAlignment = Alignment.Center,
    ) {
        // The title comes from the same string resource in every state; only the nav bar state
        // differs.
        SimpleNavBar(
            title = stringResource(id = R.string.nav_bar_about_title),
            state = navBarState,
        )
    }
}
