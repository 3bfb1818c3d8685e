/*
 * Private two-value enum, COLLAPSED or EXPANDED, visible only within this file.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

private enum class ShowMoreStatus {
    COLLAPSED,
    EXPANDED
}
