package com.callevik.attendee.rebranding.deeplink.domain

/**
 * Whether the running app was opened through a deep link. MainActivity sets it when it handles a
 * Branch link; the start-up checks and the in-app announcement read it. One instance per process
 * (DeeplinkStateModule provides it as a singleton).
 */
class DeeplinkLaunchStatus {
    @Volatile
    private var launchedByDeeplink: Boolean = false

    fun isLaunchedByDeeplink(): Boolean = launchedByDeeplink

    fun setLaunchedByDeeplink(launchedByDeeplink: Boolean) {
        this.launchedByDeeplink = launchedByDeeplink
    }
}
