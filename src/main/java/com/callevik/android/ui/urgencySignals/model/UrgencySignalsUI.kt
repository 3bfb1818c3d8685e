package com.callevik.android.ui.urgencySignals.model

/**
 * The urgency signals of an event: the categories it belongs to and the messages about its sales.
 */
data class UrgencySignalsUI(
    val categories: List<UrgencySignalUI.Category>,
    val messages: List<UrgencySignalUI.Message>,
)
