/*
 * Draws one selectable row in Compose, titled with the row title, whose click runs an
 * ExternalLinkAction that opens the link in a web view. It takes a composer and a change bitmask,
 * skips its group when the composer reports nothing to recompose, and wraps the drawing in trace
 * events only while tracing is on.
 */
package com.callevik.attendee.event

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.callevik.attendee.event.ui.SelectableRow
import com.callevik.attendee.event.ui.SelectableRowState
import com.callevik.common.analytics.GACategory

internal class ExternalLinkRowContent(
    private val rowTitle: String,
    private val category: GACategory,
    private val webViewTitle: String,
    private val webViewUrl: String,
    private val fragment: EventDetailsFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the masked change bits equal 2 and the composer is skipping; for
        // example, changed = 2 gives (2 and 0xb) xor 2 = 0, so with skipping on the else branch is
        // taken.
        if (((changed and 0x0000000b) xor 0x00000002) != 0 || composer.skipping.not()) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1686624349,
                    changed,
                    -1,
                    "com.callevik.attendee.event.EventDetailsFragment.renderExternalLinkRow.<anonymous>.<anonymous>.<anonymous> (EventDetailsFragment.kt:1292)"
                )
            }
            // A new click action is built on each run, holding the same link data and fragment.
            SelectableRow(
                SelectableRowState(rowTitle),
                ExternalLinkAction(
                    category = category,
                    webViewTitle = webViewTitle,
                    webViewUrl = webViewUrl,
                    fragment = fragment,
                ),
                composer,
                0x00000000,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
