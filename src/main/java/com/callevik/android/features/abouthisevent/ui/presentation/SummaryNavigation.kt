/*
 * Navigation events the summary screen can emit; going back is the only one.
 */
package com.callevik.android.features.abouthisevent.ui.presentation

sealed interface SummaryNavigation {
    object ToBack : SummaryNavigation
}
