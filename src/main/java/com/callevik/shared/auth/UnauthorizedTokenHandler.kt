/*
 * Logs the user out once when an unauthorized-token event arrives on the event bus. The handler
 * owns a one-shot flag. Its inner observer subscribes to the bus only while the given lifecycle
 * owner is resumed, and forwards token and user-change events to the handler's methods. A
 * significant user change clears the flag, so a later invalid token can trigger another logout.
 */
package com.callevik.shared.auth

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature
import com.callevik.auth.Authentication
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.UnauthorizedTokenBroadcast
import com.callevik.legacy.common.eventbus.UserStateChange
import com.callevik.platform.logger.Logger
import com.callevik.shared.utilities.AuthUtils

/**
 * Logs out the user when an [UnauthorizedTokenBroadcast] event is received through the EventBus,
 * since the current token is no longer valid.
 */
class UnauthorizedTokenHandler internal constructor(
    private val context: Context,
    private val authentication: Authentication,
    private val logger: Logger,
    private val develytics: Develytics
) : DefaultLifecycleObserver {

    // Ensures only one logout is triggered until a significant user change resets it
    private var isLoggingOut = false

    /**
     * Must be called for any events to be received; each call adds another bus subscriber tied to
     * that owner's lifecycle.
     */
    fun registerUnauthorizedTokenHandler(lifecycleOwner: LifecycleOwner) {

        val internalLifecycleObserver = InternalLifecycleObserver(
            lifecycleOwner,
            logger,
            ::handleUnauthorizedTokenEvent,
            ::handleUserStateChanged
        )

        lifecycleOwner.lifecycle.addObserver(internalLifecycleObserver)
    }

    internal fun handleUnauthorizedTokenEvent() {
        // Drops the event when no one is logged in or a logout has already started, so a burst of
        // broadcasts yields a single logout.
        if (authentication.notLogged || isLoggingOut) {
            logger.i(TAG, "Event discarded, user logged out or logging out")
            return
        }

        // Set before logging out so that a broadcast arriving during logout is discarded; only
        // handleUserStateChanged resets it.
        isLoggingOut = true

        logUnauthorizedTokenProcessed()
        AuthUtils.doLogout(context)
    }

    private fun logUnauthorizedTokenProcessed() {
        logger.i(TAG, "Processing UnauthorizedTokenBroadcast")

        val error = Error.Authorization(
            name = "InvalidAuthentication",
            feature = Feature.Networking,
            info = "Logging out the user since the token is no longer valid."
        )
        develytics.trackError(error)
    }

    internal fun handleUserStateChanged(event: UserStateChange) {
        // Only significant changes re-arm logout; other user updates leave the flag set.
        if (event.isSignificant) {
            logger.i(TAG, "Significant user change detected")
            isLoggingOut = false
        }
    }

    companion object {
        private const val TAG = "UnauthorizedTokenHandler"
    }

    /**
     * This is the object registered on the bus; its onEventMainThread methods receive the two
     * event types.
     */
    class InternalLifecycleObserver(
        private val lifecycleOwner: LifecycleOwner,
        private val logger: Logger,
        private val handleUnauthorizedTokenEvent: () -> Unit,
        private val handleUserStateChanged: (UserStateChange) -> Unit
    ) : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            logger.i(TAG, "Registering to $lifecycleOwner")
            // Events posted while the owner is paused are not delivered to this handler.
            EventBusHelper.getEventBus().register(this)
        }

        override fun onPause(owner: LifecycleOwner) {
            logger.i(TAG, "Unregistering from $lifecycleOwner")
            EventBusHelper.getEventBus().unregister(this)
        }

        /**
         * A new [UnauthorizedTokenBroadcast] event has been sent to the [EventBus].
         */
        fun onEventMainThread(event: UnauthorizedTokenBroadcast) {
            logger.i(TAG, "Received UnauthorizedTokenBroadcast")
            // Passes through to the handler's logout check.
            handleUnauthorizedTokenEvent()
        }

        /**
         * A new [UserStateChange] event has been sent to the [EventBus].
         */
        fun onEventMainThread(event: UserStateChange) {
            logger.i(TAG, "Received UserStateChange")
            handleUserStateChanged(event)
        }
    }
}
