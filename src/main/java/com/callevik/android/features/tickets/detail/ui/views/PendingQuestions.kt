/*
 * Shows a full-screen screen of pending ticket questions: an event image under a dark gradient, a
 * close button, a header and sub-header, and an embedded web page filling the remaining height.
 * The web view is built once with a client and a JavaScript bridge. The `update` block loads
 * `state.url` through the web view's `loadUrl`, which adds a bearer header only for secure
 * Callevik URLs. When the page calls the bridge, the screen runs `onClose` and then
 * `state.onCompletion`.
 */
package com.callevik.android.features.tickets.detail.ui.views

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.callevik.android.features.tickets.detail.ui.model.QuestionsState
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.attendee.ticket.R
import unnamed.EBBodySmallText
import unnamed.EBHeadingMediumText

@Composable
fun PendingQuestions(
    modifier: Modifier = Modifier,
    state: QuestionsState.HasPendingQuestions,
    onClose: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The image spans the full width and is 260dp tall at the top. The Column below starts at
        // 96dp, so the texts sit over the lower, darker part of the image.
        EBRemoteImage(
            imageUrl = state.image,
            contentDescription = R.string.event,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(260.dp)
                .drawWithContent {
                    // The content must be drawn before the rectangle, or the image would cover the
                    // gradient.
                    drawContent()
                    // The gradient runs from fully transparent at the top to 90% black at the
                    // bottom, so white text over the image stays readable.
                    drawRect(
                        brush = Brush.verticalGradient(
                            0f to Color.Black.copy(alpha = 0.0f),
                            1f to Color.Black.copy(alpha = 0.9f)
                        )
                    )
                }
        )
        // Declared after the image, so it is drawn above it in the Box. Tapping it runs only
        // `onClose`, without `state.onCompletion`.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = Spacing.small,
                    top = Spacing.xxLarge
                ),
            onClick = onClose
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = Color.White
            )
        }
        // `weight(1f)` on the web view gives it all height left after the two texts.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 96.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // `fillMaxWidth` plus `TextAlign.Center` centres the text even though the Column
            // aligns children to the start.
            EBHeadingMediumText(
                text = stringResource(R.string.ticket_details_pending_questions_header),
                textAlign = TextAlign.Center,
                color = Color.White,
                modifier = Modifier
                    .padding(top = Spacing.intermediate)
                    .padding(horizontal = Spacing.normal)
                    .fillMaxWidth()
            )
            EBBodySmallText(
                text = stringResource(R.string.ticket_details_pending_questions_sub_header),
                textAlign = TextAlign.Center,
                color = Color.White,
                modifier = Modifier
                    .padding(horizontal = Spacing.normal)
                    .fillMaxWidth()
            )
            // `factory` runs only when the view is created, so the client and bridge are set up
            // once per view instance.
            AndroidView(
                factory = { context ->
                    PendingQuestionsWebView(context).apply {
                        // `MATCH_PARENT` makes the view fill the size that the Compose modifiers
                        // give it.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        webViewClient = PendingQuestionsWebViewClient()
                        // Setting this property registers the bridge with JavaScript under the
                        // name "android". The lambda keeps the `state` and `onClose` captured when
                        // the view was created.
                        webInterface = PendingQuestionsIntegration {
                            onClose()
                            state.onCompletion()
                        }
                    }
                },
                update = { webview ->
                    webview.loadUrl(state.url)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }
    }
}
