package com.callevik.shared.navigation.viewmodels

/**
 * This class holds an event that can only be handled once.
 *
 * It is used in a [LiveData] to indicate an event by setting it as a single value. The contained
 * event is allowed to be handled once so that interested [Observer]s can only be informed of the
 * event once.
 */
class Event<T>(private var content: T?) {
    /**
     * Flipped on the first read, so every later call returns null even when content itself is
     * null.
     */
    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
