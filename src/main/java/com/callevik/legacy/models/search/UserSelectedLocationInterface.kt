package com.callevik.legacy.models.search

/**
 * Exposes the callback used to announce that the user's selected search location changed.
 */
interface UserSelectedLocationInterface {
    val notifyUserSelectedLocationChanged: NotifyUserSelectedLocationChanged
}
