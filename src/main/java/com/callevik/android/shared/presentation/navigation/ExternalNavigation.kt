package com.callevik.android.shared.presentation.navigation

/**
 * Allows for easy navigation to external applications
 */
interface ExternalNavigation {

    /**
     * Opens a webpage in a chrome tab.
     */
    fun openUrlInChromeCustomTab(url: String, tryMultiWindow: Boolean = false)
}
