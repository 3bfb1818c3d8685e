/*
 * Pushes locally queued save and follow changes to the server, then pulls every saved event id and
 * writes it into the local database. Callers go through sync or syncSoon, which hand a new task to
 * a one-thread executor, so runs never overlap. Each run flags its batch as pushed before sending
 * and unflags it on failure.
 */
package com.callevik.attendee.networktasks

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.callevik.attendee.R
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.SaveState
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.common.eventbus.EventBusHelper
import com.callevik.common.eventbus.ShowSnackbar
import com.callevik.common.utilities.RefreshUtils
import com.callevik.common.utilities.runOnUI
import com.callevik.network.utilities.networking.CallevikNetworkTask
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.shared.utilities.AuthUtils
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

private val handler = Handler(Looper.getMainLooper())
/**
 * One worker thread with an unbounded queue, so queued syncs run one at a time in submission
 * order.
 */
private val singleThreadExecutorPool =
    ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())

class SaveStateNetworkTask private constructor(context: Context) : CallevikNetworkTask(context) {
    companion object {
        @JvmStatic
        fun syncSoon(context: Context) {
            // Clears whatever is queued on this file's handler, then runs sync on the UI thread
            // after 2000 ms.
            handler.removeCallbacksAndMessages(null)
            runOnUI(2000L) { sync(context) }
        }

        @JvmStatic
        fun sync(context: Context?) {
            if (context == null) return
            if (AuthUtils.getSavedAuthToken(context) != null) {
                singleThreadExecutorPool.execute(SaveStateNetworkTask(context))
            }
        }
    }

    override fun runInBackground() {
        val saveStateDao = AttendeeRoom.instance.getSaveStateDao()
        val organizerService = AttendeeComponent.component.organizerService
        val eventService = AttendeeComponent.component.eventService

        val saveStates = saveStateDao.pendingSavedState()
        // The batch is flagged before sending so that states saved during the loop are still
        // reported as pending; both catch blocks unflag every id of this batch.
        saveStateDao.markPushed(saveStates.mapNotNull { it.id }, true)

        try {
            for (state in saveStates) {
                // An event id takes precedence over an organizer id; a state with neither is
                // skipped but stays flagged.
                when {
                    state.eventId != null -> eventService.saveEvent(state.eventId, state.state)
                    state.organizerId != null -> organizerService.followOrganizer(state.organizerId, state.state)
                }
            }

            // Any state still pending here ends the run before the pull, whose saveState and
            // keepOnlySomeEvents calls write to the same table.
            if (saveStateDao.pendingSavedState().isNotEmpty()) return

            var savedEvents: PaginatedList<String>? = null
            val allRemoteSaveStates = mutableListOf<String>()

            // Keep fetching pages until the server reports no more items
            do {
                // The first request sends a null token, and later requests send the previous
                // page's pagination; the loop stops when hasMoreItems is not true, including when
                // pagination is null.
                val pageToken = savedEvents?.pagination
                savedEvents = eventService.getSavedEvents(null, pageToken)

                for (remoteSavedStateId in savedEvents.list) {
                    saveStateDao.saveState(SaveState.forEvent(remoteSavedStateId, true, true))
                    allRemoteSaveStates.add(remoteSavedStateId)
                }
            } while (savedEvents.pagination?.hasMoreItems == true)
            if (saveStateDao.pendingSavedState().isNotEmpty()) return
            saveStateDao.keepOnlySomeEvents(allRemoteSaveStates)

            RefreshUtils.markRefreshCompleted(context, RefreshUtils.Timeout.SAVED_STATE)
            handler.removeCallbacksAndMessages(null)
            post(SaveStateUpdated())
        } catch (e: ConnectionException) {
            // The whole batch is unflagged, including states already sent, so the next sync sends
            // them again; the snackbar appears only while an auth token is saved and this run had
            // states to push.
            saveStateDao.markPushed(saveStates.mapNotNull { it.id }, false)
            if (AuthUtils.getSavedAuthToken(context) != null && saveStates.isNotEmpty()) {
                runOnUI {
                    EventBusHelper.getEventBus().post(ShowSnackbar(context.getString(R.string.save_state_sync_error)))
                }
            }
        } catch (e: RuntimeException) {
            saveStateDao.markPushed(saveStates.mapNotNull { it.id }, false)
            throw e
        }
    }

    class SaveStateUpdated
}
