/*
 * Private two-value enum, collapsed or expanded, visible only inside this file.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

private enum class ShowMoreStatus {
    COLLAPSED,
    EXPANDED,
}
