/*
 * Lists the two states of the read more label toggle.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

enum class ReadMoreStatus {
    COLLAPSED, EXPANDED
}
