/*
 * Holds the deep link client as a process-wide singleton, building a Branch-backed client only
 * when the ENABLE_BRANCH tweak is on. initialize must run before anything reads client, because
 * client stays null until then. Each DeepLinkInfo wraps the BranchIOResponse that a session hands
 * to its handler.
 */
package com.callevik.attendee.deeplink

import android.content.Context
import android.content.Intent
import com.callevik.android.analytics.Develytics
import com.callevik.attendee.analytics.GetGoogleAnalyticsTrackerId
import com.callevik.models.branchIO.BranchIOResponse
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.Tweak
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

interface DeepLinkClient {

    data class DeepLinkInfo(val response: BranchIOResponse)

    fun getAnalyticsId(): String

    fun startSession(intent: Intent?, activity: SimpleWrapperActivity, handler: (DeepLinkInfo) -> Unit)

    fun restartSession(intent: Intent?, activity: SimpleWrapperActivity, handler: (DeepLinkInfo) -> Unit)

    companion object {

        @EntryPoint
        @InstallIn(SingletonComponent::class)
        interface DevelyticsInterface {
            fun getDevelytics(): Develytics
        }

        // Resolved lazily through a Hilt entry point from SharedApplication.context, so the
        // singleton component is first needed when initialize builds a client.
        private val develytics: Develytics by lazy {
            EntryPoints.get(SharedApplication.context, DevelyticsInterface::class.java).getDevelytics()
        }

        // Each call overwrites client, including with null when the tweak is off, so a later call
        // can clear an earlier client.
        fun initialize(applicationContext: Context, getGoogleAnalyticsTrackerId: GetGoogleAnalyticsTrackerId): DeepLinkClient? {
            return if (isBranchIoEnabled()) {
                BranchIOClient(
                    context = applicationContext,
                    getGoogleAnalyticsTrackerId = getGoogleAnalyticsTrackerId,
                    develytics = develytics
                )
            } else {
                null
            }.also {
                // Set the companion
                client = it
            }
        }

        var client: DeepLinkClient? = null

        private fun isBranchIoEnabled() = Tweak.ENABLE_BRANCH.enabled(SharedApplication.context)

    }
}
