/*
 * Keeps event likes and organizer follows in step between the local Room save-state table and the
 * server. A sync takes the rows awaiting upload and marks them pushed. A coroutine then sends each
 * row as a like, dislike, follow or unfollow call, fetches every page of saved events and followed
 * organizers, and rewrites the local table from those lists. A companion-level AtomicBoolean lets
 * only one run proceed at a time, even though each request builds a new instance. Outcomes are
 * posted on the EventBus from the UI thread: SaveStateUpdated on success and SaveStateFailed on
 * connection errors.
 */
package com.callevik.attendee.sync

import android.content.Context
import com.callevik.android.feature.bookmarks.domain.usecase.DislikeEvent
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizer
import com.callevik.android.feature.bookmarks.domain.usecase.LikeEvent
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizer
import com.callevik.android.language.core.Either
import com.callevik.attendee.R
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.SaveState
import com.callevik.common.eventbus.EventBusHelper
import com.callevik.common.eventbus.ShowBanner
import com.callevik.common.utilities.RefreshUtils
import com.callevik.common.utilities.runOnUI
import com.callevik.network.utilities.networking.StandaloneCoroutineScope
import com.callevik.network.utilities.networking.getAllPagesSuspending
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.toConnectionException
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.AuthUtils
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Class to sync Saves with the server.
 */
class SaveStateSync private constructor(
        val context: Context,
        private val like: LikeEvent,
        private val dislike: DislikeEvent,
        private val follow: FollowOrganizer,
        private val unfollow: UnfollowOrganizer
) {

    /**
     * Message sent on the EventBus to notify save state has been updated.
     */
    class SaveStateUpdated

    /**
     * Message sent on EventBus to notify save state sync has failed.
     */
    class SaveStateFailed(val error: ConnectionException)

    companion object {

        /**
         * This flag is shared by all instances because sync creates a fresh object on every call.
         * performSync sets it, and the coroutine's finally block clears it.
         */
        private val alreadyFetching = AtomicBoolean(false)

        /**
         * Request a sync but only perform the update after a 2 second delay.
         */
        fun syncSoon(
            context: Context,
            like: LikeEvent,
            dislike: DislikeEvent,
            follow: FollowOrganizer,
            unfollow: UnfollowOrganizer
        ) {
            // Each call schedules its own delayed sync. A call that fires while another run is
            // still active returns at the flag check.
            runOnUI(2000L) { sync (context, like, dislike, follow, unfollow) }
        }

        fun sync(
            context: Context?,
            like: LikeEvent,
            dislike: DislikeEvent,
            follow: FollowOrganizer,
            unfollow: UnfollowOrganizer
        ) {
            if (context == null) {
                return
            }
            // An instance is built only when an auth token is saved; performSync then also checks
            // isLoggedIn.
            if (AuthUtils.getSavedAuthToken(context) != null) {
                SaveStateSync(context, like, dislike, follow, unfollow).performSync()
            }
        }
    }

    /**
     * pushPendingSaves removes each entry after its server call succeeds. After a failure, the
     * failing row is at index 0 and the unsent rows follow it.
     */
    private val pendingSaveStates = mutableListOf<SaveState>()

    internal fun performSync() {
        if (!AuthUtils.isLoggedIn(context)) {
            return
        }

        // Only the caller that flips the flag from false to true continues; any other caller
        // returns before touching the database.
        if (!alreadyFetching.compareAndSet(false, true)) {
            return
        }

        // Pending rows are loaded and marked pushed before the launch, so the pending query after
        // the fetch sees only rows added since then.
        loadPendingCachedSaves()
        StandaloneCoroutineScope().launch {
            try {
                pushPendingSaves()

                val savedEvents = getAllPagesSuspending { pagination ->
                    AttendeeComponent.component.eventService.getSavedEvents(null, pagination)
                }
                val currentProfile = UserProfileSync.currentProfile(context)
                        ?.id
                // Without a current profile id, organizer follows cannot be fetched, so this run
                // stops without applying the server lists.
                val savedOrganizers = if (currentProfile == null) {
                    // This exits without notifying anyone; the finally block still resets the
                    // flag, and the rows already sent stay marked pushed.
                    return@launch
                } else {
                    getAllPagesSuspending { pagination ->
                        AttendeeComponent.component.destinationService.following(currentProfile, pagination)
                    }
                            .map { it.id }
                }

                // Local changes made meanwhile would be overwritten by the server state
                if (AttendeeRoom.instance.saveStateDao.pendingSavedState().isNotEmpty()) {
                    return@launch
                }

                updateSavesFromServer(savedEvents, savedOrganizers)

                notifyChanges()
            } catch (e: ConnectionException) {
                // Non-permanent failures put the unsent rows back to pending and show a banner;
                // permanent ones leave the failing row marked pushed and put the rest back to
                // pending. SaveStateFailed is posted in both cases.
                if (!e.isPermanent) {
                    handleNetworkIssue()
                } else {
                    // Successful rows were already removed, so index 0 is the row whose call
                    // failed. Dropping it leaves that row marked pushed, so it is not retried.
                    if (pendingSaveStates.isNotEmpty()) pendingSaveStates.removeAt(0)
                    restorePendingsStatus()
                }

                runOnUI {
                    EventBusHelper.getEventBus().post(SaveStateFailed(e))
                }
            } catch (e: RuntimeException) {
                // Any other runtime error puts every unsent row back to pending before rethrowing;
                // the finally block still clears the flag.
                restorePendingsStatus()

                throw e
            } finally {
                alreadyFetching.set(false)
            }
        }
    }

    private fun loadPendingCachedSaves() {
        pendingSaveStates.clear()
        pendingSaveStates.addAll(AttendeeRoom.instance.saveStateDao.pendingSavedState())
        // Only rows with a non-null id are passed to markPushed.
        AttendeeRoom.instance.saveStateDao.markPushed(pendingSaveStates.mapNotNull { it.id }, true)
    }

    private fun updateSavesFromServer(savedEvents: List<String>, savedOrganizers: List<String>) {
        savedEvents.forEach {
            AttendeeRoom.instance.saveStateDao.saveState(SaveState.forEvent(it, true, true))
        }
        savedOrganizers.forEach {
            AttendeeRoom.instance.saveStateDao.saveState(SaveState.forOrganizer(it, true, true))
        }
        // After the server entries are written, local events and organizers missing from the
        // server lists are dropped; an empty list from the server is passed as is.
        AttendeeRoom.instance.saveStateDao.keepOnlySomeEvents(savedEvents)
        AttendeeRoom.instance.saveStateDao.keepOnlySomeOrganizers(savedOrganizers)
    }

    private suspend fun pushPendingSaves() {
        val iterator = pendingSaveStates.listIterator()
        // For example, with pending rows [A, B, C], A and B succeed and are removed. If C then
        // fails, the list is [C] when the exception reaches performSync.
        while (iterator.hasNext()) {
            val save = iterator.next()
            when {
                save.eventId != null -> {
                    // A state of true sends like, and false sends dislike.
                    performSave(save.eventId, save.state)
                }
                save.organizerId != null -> {
                    performFollow(save.organizerId, save.state)
                }
            }
            // This line is reached only when the call above did not throw.
            iterator.remove()
        }
    }

    private fun restorePendingsStatus() {
        // Passing false marks the rows pending again, so the next sync sends them.
        AttendeeRoom.instance.saveStateDao.markPushed(pendingSaveStates.mapNotNull { it.id }, false)
    }

    private fun notifyChanges() {
        runOnUI {
            RefreshUtils.markRefreshCompleted(context, RefreshUtils.Timeout.SAVED_STATE)
            EventBusHelper.getEventBus().post(SaveStateUpdated())
        }
    }

    private fun handleNetworkIssue() {
        restorePendingsStatus()

        runOnUI {
            val eventBus = EventBusHelper.getEventBus()
            eventBus.post(ShowBanner(context.getString(R.string.save_state_sync_error)))
        }
    }

    private suspend fun performSave(eventId: String, save: Boolean) {
        val result = if (!save) {
            dislike(eventId)
        } else {
            like(eventId)
        }
        // A Left result is turned into a ConnectionException so the catch blocks in performSync
        // handle it; a Right value is ignored.
        when (result) {
            is Either.Left -> throw result.value.toConnectionException()
            is Either.Right -> result.value
        }
    }

    private suspend fun performFollow(organizerId: String, follow: Boolean) {
        val result = if (!follow) {
            unfollow(organizerId)
        } else {
            // The this qualifier is needed because the Boolean parameter named follow hides the
            // FollowOrganizer property.
            this.follow(organizerId)
        }
        when (result) {
            is Either.Left -> throw result.value.toConnectionException()
            is Either.Right -> result.value
        }
    }
}
