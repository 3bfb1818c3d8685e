/*
 * Renders an event's agenda section in Compose, picking a layout from the AgendaState passed in.
 * Loading shows a shimmering heading over a 200dp placeholder box. HasAgenda shows the same
 * heading above a WebView that loads the state's URL. NoAgenda draws nothing at all. Both layouts
 * share a column made of heading, spacer and body, so switching from loading to content keeps the
 * same shape.
 */
package com.callevik.android.features.eventdetails.presentation.views

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.callevik.android.features.eventdetails.R
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import unnamed.EBHeadingXSmallText

/**
 * Defaults to the loading state, so callers that pass no state get the placeholder layout.
 */
@Composable
fun Agenda(modifier: Modifier = Modifier, state: AgendaState = AgendaState.Loading) {
    when (state) {
        AgendaState.Loading -> {
            Loading(modifier = modifier)
        }

        is AgendaState.Content.HasAgenda -> {
            Content(modifier = modifier, url = state.url)
        }

        // Nothing is shown when the event has no agenda
        AgendaState.Content.NoAgenda -> return
    }
}

@Composable
private fun Loading(
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // PlaceholderStatus.LOADING overlays a shimmer with small rounded corners, so the heading
        // reads as a placeholder.
        EBHeadingXSmallText(
            text = stringResource(id = R.string.event_details_agenda),
            modifier = Modifier
                .padding(horizontal = Spacing.normal)
                .applyLoadingShimmer(
                    status = PlaceholderStatus.LOADING,
                    shapeConstraints = RoundedCornerShape(size = Spacing.xSmall)
                ),
            textAlign = TextAlign.Left
        )
        Spacer(
            modifier = Modifier.size(size = Spacing.large)
        )
        // This fixed-height box stands in for the web content while the agenda loads.
        Box(
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth()
                .applyLoadingShimmer(
                    status = PlaceholderStatus.LOADING,
                    shapeConstraints = RoundedCornerShape(size = CornerSize(Spacing.large))
                )
        )
    }
}

@Composable
private fun Content(modifier: Modifier = Modifier, url: String) {
    Column(modifier = modifier) {
        // Uses the same padding and shimmer modifier as the loading heading, but with CONTENT
        // status, so the heading keeps its place once loaded. A long title is cut to one line with
        // an ellipsis.
        EBHeadingXSmallText(
            text = stringResource(id = R.string.event_details_agenda),
            modifier = Modifier
                .padding(horizontal = Spacing.normal)
                .applyLoadingShimmer(
                    status = PlaceholderStatus.CONTENT,
                    shapeConstraints = RoundedCornerShape(size = Spacing.xSmall)
                ),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(
            modifier = Modifier.size(size = Spacing.large)
        )
        // No modifier is passed, so the WebView gets the default Modifier rather than the column's
        // modifier.
        WebViewWidget(
            webViewUrl = url
        )
    }
}

@Composable
fun WebViewWidget(
    modifier: Modifier = Modifier,
    webViewUrl: String
) {
    // AndroidView calls the factory once, when the view is first created, so the URL is loaded at
    // that point.
    AndroidView(factory = {
        WebView(it).apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to another app.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(webViewUrl)
        }
    }, modifier = modifier)
}
