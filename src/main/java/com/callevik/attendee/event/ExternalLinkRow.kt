/*
 * Composable that draws a selectable row titled rowTitle and, when the row is clicked, opens an
 * in-app web view for webViewUrl with the given title and analytics category.
 */
package com.callevik.attendee.event

import androidx.compose.runtime.Composable
import com.callevik.attendee.event.ui.SelectableRow
import com.callevik.attendee.event.ui.SelectableRowState
import com.callevik.common.analytics.GACategory

@Composable
fun ExternalLinkRow(
    rowTitle: String,
    category: GACategory,
    webViewTitle: String,
    webViewUrl: String?,
    fragment: InnerEventDetailsFragment
) {
    // Neither the state nor the action is remembered, so each recomposition creates new instances
    // that hold the current arguments.
    val rowState = SelectableRowState(rowTitle)
    val openWebViewAction = OpenWebViewAction(
        category = category,
        webViewTitle = webViewTitle,
        webViewUrl = webViewUrl,
        fragment = fragment
    )
    SelectableRow(rowState = rowState, onClick = openWebViewAction)
}
