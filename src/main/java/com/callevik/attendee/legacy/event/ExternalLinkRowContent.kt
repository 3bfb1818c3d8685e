/*
 * Composable row that shows a title. When the row is selected, it opens a web view screen with the
 * given category, title and URL on the hosting fragment's activity.
 */
package com.callevik.attendee.legacy.event

import androidx.compose.runtime.Composable
import com.callevik.attendee.legacy.event.ui.SelectableRow
import com.callevik.attendee.legacy.event.ui.SelectableRowState
import com.callevik.attendee.legacy.event.ui.WebviewEventFragment
import com.callevik.legacy.common.analytics.GACategory

private class ExternalLinkRowContent(
    private val rowTitle: String,
    private val category: GACategory,
    private val webViewTitle: String,
    private val webViewUrl: String,
    private val fragment: InnerEventDetailsFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SelectableRow(SelectableRowState(rowTitle)) {
            // The web view screen is built and opened only inside the click handler, once for each
            // selection.
            WebviewEventFragment
                .screenBuilder(category, webViewTitle, webViewUrl)
                .open(fragment.activity)
        }
    }
}
