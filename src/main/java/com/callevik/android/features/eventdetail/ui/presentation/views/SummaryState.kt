/*
 * Sealed state for the summary section: either a Loading object or Content wrapping a SummaryUI.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

/**
 * State for summary
 */
public sealed class SummaryState {
    public object Loading : SummaryState()

    public class Content(
        public val content: SummaryUI = SummaryUI(),
    ) : SummaryState()
}
