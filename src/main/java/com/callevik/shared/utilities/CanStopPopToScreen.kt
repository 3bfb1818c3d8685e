package com.callevik.shared.utilities

/**
 * Implemented by screens that may hold back a pop-to-screen intent; false means the given runnable
 * should not run now.
 */
interface CanStopPopToScreen {
    /**
     * Function to be called before a "PopTo...Screen" Intent is about to run
     *
     * @return whether the intent can run in this screen's context or not. True if there's no problem
     * running the pop to Screen intent and you can run [originalOpenIntentWrappedInRunnable]
     * asynchronously for the activity. False if the pop to Screen intent should not run at this
     * moment.
     */
    fun stopPopToScreen(originalOpenIntentWrappedInRunnable: (() -> Unit)?): Boolean
}
