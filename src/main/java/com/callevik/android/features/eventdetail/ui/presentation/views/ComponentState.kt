/*
 * Collapsed or expanded state; being private, it is visible only inside this file.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

private enum class ComponentState {
    COLLAPSED,
    EXPANDED
}
