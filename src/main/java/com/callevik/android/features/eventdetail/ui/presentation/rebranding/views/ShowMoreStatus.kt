/*
 * The two states of the toggling ShowMore label, which starts COLLAPSED.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

internal enum class ShowMoreStatus {
    COLLAPSED,
    EXPANDED
}
