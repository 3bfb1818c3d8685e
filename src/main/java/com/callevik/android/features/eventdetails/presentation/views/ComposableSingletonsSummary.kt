/*
 * Holds three Summary composables. One uses default arguments, and two show the same long text,
 * expanded and collapsed.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.runtime.Composable

object ComposableSingletonsSummary {

    /**
     * Calls Summary with every argument left at its default.
     */
    val lambda1: @Composable () -> Unit = { Summary() }
    /**
     * Sets isExpanded to true and otherwise matches lambda3, so the two differ only in this flag.
     */
    val lambda2: @Composable () -> Unit = {
        Summary(
            state = SummaryState.Content(
                summaryUI = SummaryUI(
                    text = "One thing was certain, that the white kitten had had nothing to do with it:—it was the black kitten’s fault entirely. black kitten was done ",
                    isExpanded = true,
                ),
            ),
        )
    }
    /**
     * Same text as lambda2 with isExpanded false, for the collapsed state.
     */
    val lambda3: @Composable () -> Unit = {
        Summary(
            state = SummaryState.Content(
                summaryUI = SummaryUI(
                    text = "One thing was certain, that the white kitten had had nothing to do with it:—it was the black kitten’s fault entirely. black kitten was done ",
                    isExpanded = false,
                ),
            ),
        )
    }
}
