/*
 * Two-state enum for a collapsible view; top-level private, so visible only within this file.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

private enum class ComponentState {
    COLLAPSED, EXPANDED
}
