/*
 * Describes an event info section as either loading or content with icon, title, text and optional
 * subtitle.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

internal sealed class EventInfoSectionState {
    object Loading : EventInfoSectionState()
    class Content(
        val icon: Int,
        val title: String,
        val content: String,
        val subtitle: String = "",
    ) : EventInfoSectionState()
}
