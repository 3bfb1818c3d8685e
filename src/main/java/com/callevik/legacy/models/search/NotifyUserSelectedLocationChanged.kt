package com.callevik.legacy.models.search

/**
 * Callback run after the user-selected location has changed.
 */
fun interface NotifyUserSelectedLocationChanged {
    /**
     * Declared as operator so holders can call the callback like a function.
     */
    operator fun invoke()
}
