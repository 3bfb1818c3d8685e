/*
 * Renders the event agenda section from an AgendaState: a shimmering placeholder while loading, a
 * titled web page once a URL is known, and nothing when there is no agenda. Agenda only picks a
 * branch from the state. Loading and Content build the same column with the same heading and
 * spacer, so the placeholder and the real section line up. Content passes the URL to
 * WebViewWidget, which wraps a platform WebView.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import android.graphics.Color
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import unnamed.EBHeadingXSmallText

@Composable
fun Agenda(
    modifier: Modifier = Modifier,
    state: AgendaState = AgendaState.Loading
) {
    // The state defaults to Loading, so a caller that passes no state sees the placeholder.
    when (state) {
        is AgendaState.Loading -> {
            Loading(modifier = modifier)
        }

        is AgendaState.Content.HasAgenda -> {
            Content(modifier = modifier, url = state.url)
        }

        is AgendaState.Content.NoAgenda -> {
            // NoAgenda emits no UI at all, so the heading is hidden too and the section takes no
            // space.
            return
        }
    }
}

@Composable
private fun Loading(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With LOADING status, the shimmer covers the heading text, which stands in for the title
        // while data loads.
        EBHeadingXSmallText(
            text = stringResource(id = R.string.event_details_agenda),
            modifier = applyLoadingShimmer(
                modifier = Modifier,
                status = PlaceholderStatus.LOADING,
                shape = RoundedCornerShape(Spacing.XSmall)
            ),
            textAlign = TextAlign.Left
        )
        // This spacer matches the one in Content, so the heading keeps its position when loading
        // ends.
        Spacer(modifier = Modifier.size(Spacing.Large))
        // A fixed 200dp shimmering box stands in for the web view.
        Box(
            modifier = applyLoadingShimmer(
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth(),
                status = PlaceholderStatus.LOADING,
                shape = RoundedCornerShape(
                    CornerSize(
                        Spacing.Large
                    )
                )
            )
        )
    }
}

@Composable
private fun Content(modifier: Modifier = Modifier, url: String) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same helper is used here with CONTENT status, so the heading keeps its shape and
        // gains horizontal padding that the loading heading lacks.
        EBHeadingXSmallText(
            text = stringResource(id = R.string.event_details_agenda),
            modifier = applyLoadingShimmer(
                modifier = Modifier.padding(horizontal = Spacing.Normal),
                status = PlaceholderStatus.CONTENT,
                shape = RoundedCornerShape(Spacing.XSmall),
            ),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.size(Spacing.Large))
        WebViewWidget(webViewUrl = url)
    }
}

@Composable
fun WebViewWidget(
    modifier: Modifier = Modifier,
    webViewUrl: String
) {
    // The factory runs only when the view is first created, and there is no update lambda. So the
    // page loads once with the URL the widget first received.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // A plain WebViewClient keeps link navigation inside this WebView rather than
                // handing it to an external browser.
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                // A transparent background lets the surrounding screen show through until the page
                // paints.
                setBackgroundColor(Color.TRANSPARENT)
                loadUrl(webViewUrl)
            }
        },
        modifier = modifier.fillMaxSize()
    )
}
