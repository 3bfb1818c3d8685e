/*
 * Declares the moves between screens inside the search feature: date detail, date range selection
 * and filter detail.
 */
package com.callevik.android.features.search.presentation.navigation

interface InternalNavigation {
    fun navigateToDateDetailScreen()
    fun navigateToDateSelectionScreen()
    fun navigateToFilterDetailScreen()
}
