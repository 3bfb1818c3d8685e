/*
 * Defines the deep-link session contract and a companion that holds the single client for the
 * process. initialize builds a BranchIOClient only when the enableBranch tweak is on; otherwise it
 * stores and returns null. The analytics dependencies come lazily from a Hilt entry point on the
 * application context.
 */
package com.callevik.attendee.legacy.deeplink

import android.content.Context
import android.content.Intent
import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.configuration.tweaks.enableBranch
import com.callevik.legacy.models.branchIO.BranchIOResponse
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.getTweaks
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

interface DeepLinkClient {
    fun startSession(intent: Intent?, activity: SimpleWrapperActivity, handler: (DeepLinkInfo) -> Unit)

    fun restartSession(intent: Intent, activity: SimpleWrapperActivity, handler: (DeepLinkInfo) -> Unit)

    data class DeepLinkInfo(val response: BranchIOResponse)

    companion object {
        private fun isBranchIoEnabled(): Boolean {
            return SharedApplication.context.getTweaks().get(enableBranch).isEnabled
        }

        // Set only by initialize, and each call replaces the previous client, possibly with null.
        var client: DeepLinkClient? = null
            private set

        // Lazy lookup means the entry point is only queried the first time a BranchIOClient is
        // built.
        private val analytics: Analytics by lazy { EntryPoints.get(SharedApplication.context, AnalyticsInterface::class.java).getAnalytics() }
        private val develytics: Develytics by lazy { EntryPoints.get(SharedApplication.context, AnalyticsInterface::class.java).getDevelytics() }

        fun initialize(applicationContext: Context): DeepLinkClient? {
            client = when {
                isBranchIoEnabled() -> BranchIOClient(applicationContext, analytics, develytics)
                else -> null
            }
            return client
        }

        // Lets the companion fetch singleton-scoped bindings without being injected itself.
        @EntryPoint
        @InstallIn(SingletonComponent::class)
        interface AnalyticsInterface {
            fun getAnalytics(): Analytics
            fun getDevelytics(): Develytics
        }
    }
}
