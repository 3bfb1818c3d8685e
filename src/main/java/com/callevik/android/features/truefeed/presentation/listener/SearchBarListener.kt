package com.callevik.android.features.truefeed.presentation.listener

/**
 * Listener for search bar interactions in True Feed.
 */
fun interface SearchBarListener {
    /**
     * Called when the user taps the search bar.
     */
    fun onSearchBarClicked()
}
