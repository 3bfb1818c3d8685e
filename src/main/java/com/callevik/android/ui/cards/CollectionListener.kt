package com.callevik.android.ui.cards

/**
 * Listener for collection events
 */
interface CollectionListener {
    /**
     * Callback to receive click events for the given [collectionId]
     * with an optional [analyticsLabel].
     */
    fun onCollectionClick(collectionId: String, analyticsLabel: String?)
}
