/*
 * Event info section state: loading, or content with an icon, title, body text and an optional
 * subtitle.
 */
package com.callevik.android.features.eventdetails.presentation.views

internal sealed class EventInfoSectionState {
    object Loading : EventInfoSectionState()
    /**
     * subtitle defaults to an empty string when not provided.
     */
    class Content(
        val icon: Int,
        val title: String,
        val content: String,
        val subtitle: String = ""
    ) : EventInfoSectionState()
}
