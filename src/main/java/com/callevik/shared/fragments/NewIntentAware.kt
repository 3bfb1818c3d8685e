package com.callevik.shared.fragments

/**
 * Callback interface for fragments that want to be notified about a new intent.
 */
interface NewIntentAware {
    /**
     * Called without the intent itself; the fragment must read it from its host if needed.
     */
    fun onNewIntent()
}
