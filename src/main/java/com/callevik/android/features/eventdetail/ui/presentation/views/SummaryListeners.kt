package com.callevik.android.features.eventdetail.ui.presentation.views

/**
 * Summary callback
 */
public class SummaryListeners(
    public val onReadMoreClicked: () -> Unit = {},
    public val onReadLessClicked: () -> Unit = {}
)
