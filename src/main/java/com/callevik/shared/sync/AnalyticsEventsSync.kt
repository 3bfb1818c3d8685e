/*
 * Uploads click events pending in the shared Room database to the analytics service and deletes
 * them once they are sent. maybeSync is the entry point: it returns under tests, claims the shared
 * isRunning flag and, on an IO coroutine, decides whether to sync. syncInBackground runs
 * syncClicks in a standalone scope and releases the flag when it ends. A failed send leaves the
 * events stored for a later try.
 */
package com.callevik.shared.sync

import android.content.Context
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.RefreshUtils
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.network.utilities.networking.StandaloneCoroutineScope
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.networking.synchronizeInBackground
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.database.SharedRoom
import com.callevik.shared.utilities.CallevikComponent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnalyticsEventsSync {
    companion object {

        /**
         * Set by maybeSync when it claims the sync, and cleared either when there is nothing to
         * sync or when syncClicks ends; while it is true, further maybeSync calls return at once.
         */
        private val isRunning = AtomicBoolean(false)

        private fun syncInBackground(context: Context) =
            StandaloneCoroutineScope().launch {
                synchronizeInBackground("PushTokenSync.syncInBackground") {
                    try {
                        syncClicks(context)
                    } finally {
                        // Cleared on every exit from syncClicks, including when it throws, so
                        // later syncs are not blocked.
                        isRunning.set(false)
                    }
                }
            }

        private suspend fun syncClicks(context: Context) {
            val clickEventDao = SharedRoom.instance.getClickEventDao()

            // An empty list ends the sync without a network call, and the finally block in
            // syncInBackground still clears the flag.
            val pendingEvents = clickEventDao.getRecentPendingEvents().reversed()
            if (pendingEvents.isEmpty()) {
                return
            }

            try {
                CallevikComponent.component.analyticsService
                    .sendClicks(context, pendingEvents)
                    .executeSuspending()
            } catch (e: ConnectionException) {
                // The events stay in the database until a later attempt succeeds
                ELog.w("can't talk to click logger right now: $e")
                return
            }

            try {
                if (pendingEvents.isNotEmpty()) {
                    // Deletes stored events by the id of the last item of the reversed list, which
                    // is the first item the DAO returned; that id must be non-null here.
                    clickEventDao.clearEventsBefore(pendingEvents[pendingEvents.size - 1].id!!)
                }
            } catch (e: ConnectionException) {
                // The events stay in the database until a later attempt succeeds
                ELog.w("can't talk to click logger right now: $e")
            }
        }

        private suspend fun hasPendingClicks(): Boolean =
            withContext(Dispatchers.IO) {
                SharedRoom.instance.getClickEventDao().getRecentPendingEvents().isNotEmpty()
            }

        fun maybeSync(context: Context, force: Boolean) {
            if (TestUtils.isRunningTests) {
                ELog.i("in tests")
                return
            }

            // compareAndSet claims the flag atomically, so when two callers race, only one of them
            // goes on.
            if (!isRunning.compareAndSet(false, true)) {
                return // someone else is already running
            }

            val isRefreshTimedOut = RefreshUtils.needsRefresh(context, RefreshUtils.Timeout.ENROLLMENTS)

            CoroutineScope(Dispatchers.IO).launch {
                // Example: with force false, no pending clicks and the ENROLLMENTS timeout not
                // reached, the flag is released and nothing is sent.
                if (hasPendingClicks() || force || isRefreshTimedOut) {
                    syncInBackground(context)
                } else {
                    // There's nothing to sync
                    isRunning.set(false)
                }
            }
        }
    }
}
