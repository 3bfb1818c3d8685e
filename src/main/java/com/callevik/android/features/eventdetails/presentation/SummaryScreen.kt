/*
 * Renders the event summary screen by picking one of three private composables from
 * SummaryViewState. Each one builds a Scaffold that sits below the status bar and puts a centered
 * SimpleNavBar in its top bar. Only the content state fills the body, showing the summary's
 * description in a web view. The loading and error states leave the body empty.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetails.R
import com.callevik.android.features.eventdetails.presentation.views.SimpleNavBar
import com.callevik.android.features.eventdetails.presentation.views.SimpleNavBarState
import com.callevik.android.shared.ui.system.SafePaddingValues
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.statusBarTopInset
import com.callevik.android.ui.webview.WebViewWithData

@Composable
fun SummaryScreen(state: SummaryViewState) {
    // Any state not matched by the first three branches falls to the else branch and renders
    // nothing.
    when (state) {
        is SummaryViewState.Content -> Content(state.summary)
        is SummaryViewState.Error -> Error(state.error)
        // Loading is matched by equality rather than by type, unlike the Content and Error
        // branches.
        SummaryViewState.Loading -> Loading()
        else -> {}
    }
}

@Composable
private fun Loading() {
    Scaffold(
        modifier = Modifier.statusBarTopInset(),
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.normal),
                contentAlignment = Alignment.Center,
            ) {
                // While loading, the nav bar uses the fixed about title and hides the close icon,
                // and its close action does nothing.
                SimpleNavBar(
                    title = stringResource(id = R.string.nav_bar_about_title),
                    navBarState = SimpleNavBarState(
                        showCloseIcon = false,
                        onCloseAction = {}
                    )
                )
            }
        },
        content = {
        },
    )
}

@Composable
private fun Content(summary: SummaryUiModel) {
    Scaffold(
        modifier = Modifier.statusBarTopInset(),
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.normal),
                contentAlignment = Alignment.Center,
            ) {
                // Whether the close icon shows, and what closing does, comes from the UI model
                // rather than being fixed here.
                SimpleNavBar(
                    title = stringResource(id = R.string.nav_bar_about_title),
                    navBarState = summary.navBarState
                )
            }
        },
        content = { innerPadding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Spacing.normal)
            ) {
                // The Scaffold's inner padding keeps the web content clear of the top bar, and the
                // Surface adds Spacing.normal on every side on top of that.
                WebViewWithData(
                    modifier = Modifier.padding(SafePaddingValues(innerPadding)),
                    data = summary.description
                )
            }
        },
    )
}

@Composable
private fun Error(summaryUiError: SummaryUiError) {
    Scaffold(
        modifier = Modifier.statusBarTopInset(),
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.normal),
                contentAlignment = Alignment.Center,
            ) {
                // No title is passed here, so SimpleNavBar falls back to its default for that
                // parameter; the close behaviour comes from the error model.
                SimpleNavBar(
                    navBarState = summaryUiError.navBarState
                )
            }
        },
        content = {
        }
    )
}
