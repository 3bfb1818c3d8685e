/*
 * Pushes locally pending like, dislike, follow and unfollow changes to the server, then rebuilds
 * the local pushed save states from the server's saved events and followed organizers. Once the
 * user is logged in, sync builds a new instance whose performSync claims the shared
 * alreadyFetching flag, takes the pending rows and marks them pushed. A coroutine then sends them
 * in order, loads every page of both lists, and applies them only if no new pending rows appeared
 * meanwhile. Outcomes reach the UI as event bus posts.
 */
package com.callevik.attendee.legacy.sync

import android.content.Context
import com.callevik.android.analytics.Analytics
import com.callevik.android.feature.bookmarks.domain.usecase.DislikeEvent
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizerRemote
import com.callevik.android.feature.bookmarks.domain.usecase.LikeEvent
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizerRemote
import com.callevik.android.language.core.Either
import com.callevik.attendee.R
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.database.SaveState
import com.callevik.auth.Authentication
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.ShowBanner
import com.callevik.legacy.common.utilities.RefreshUtils
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.network.utilities.networking.StandaloneCoroutineScope
import com.callevik.legacy.network.utilities.networking.getAllPagesSuspending
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.toConnectionException
import com.callevik.shared.sync.UserProfileSync
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Removes duplicates and empty ids while keeping first-seen order, so ["a", "", "a", "b"] becomes
 * ["a", "b"].
 */
private fun List<String>.compress(): List<String> {
   return this.toSet().filter { it.isNotEmpty() }
}

class SaveStateSync private constructor(
    val context: Context,
    private val authentication: Authentication,
    private val like: LikeEvent,
    private val dislike: DislikeEvent,
    private val followOrganizerRemote: FollowOrganizerRemote,
    private val unfollowOrganizerRemote: UnfollowOrganizerRemote
) {
    /**
     * Rows taken for the current run. Each is removed only after its remote call returns, so when
     * a call throws, the failing row is first and the unsent rows follow it.
     */
    private val pendingSaveStates = mutableListOf<SaveState>()

    internal fun performSync() {
        authentication.onLogged { currentSession ->
            // We use compare and set to avoid having multiple fetches
            if (alreadyFetching.compareAndSet(false, true)) {
                loadPendingCachedSaves()

                StandaloneCoroutineScope().launch {
                    try {
                        pushPendingSaves()

                        val events = getAllPagesSuspending { pagination ->
                            AttendeeComponent.component.eventService.getSavedEvents(null, pagination)
                        }
                        // Without a current profile or its id, organizers is empty, so when the
                        // update runs it deletes every pushed organizer row.
                        val organizers = UserProfileSync.currentProfile(context)?.id?.let { profileId ->
                            getAllPagesSuspending {
                                AttendeeComponent.component.destinationService.following(profileId, it)
                            }
                        }?.map { it.id } ?: emptyList()

                        if (AttendeeRoom.instance.saveStateDao.pendingSavedState().isEmpty()) {
                            // We will skip the update only if some local events were favorited in the meantime
                            updateSavesFromServer(events, organizers)
                            notifyChanges()
                        }
                    } catch (e: ConnectionException) {
                        // Only non-permanent failures show the banner. After a permanent failure the
                        // failing row stays marked pushed, so later syncs will not retry it, and the
                        // rows not sent yet go back to pending.
                        if (!e.isPermanent) {
                            handleNetworkIssue()
                        } else {
                            if (pendingSaveStates.isNotEmpty()) pendingSaveStates.removeAt(0)
                            restorePendingsStatus()
                        }

                        runOnUI {
                            EventBusHelper.eventBus.post(SaveStateFailed(e))
                        }
                    } catch (t: RuntimeException) {
                        // Puts the unsent rows back to pending and rethrows, leaving
                        // alreadyFetching to the finally block.
                        restorePendingsStatus()
                        throw t
                    } finally {
                        alreadyFetching.set(false)
                    }
                }
            }
        }
    }

    private fun loadPendingCachedSaves() {
        pendingSaveStates.clear()
        pendingSaveStates.addAll(
            AttendeeRoom.instance.saveStateDao.pendingSavedState()
        )

        // Marking these rows pushed before sending keeps the pendingSavedState check after the
        // push from counting them, so only rows added during the run block the server update; rows
        // without an id are skipped.
        AttendeeRoom.instance.saveStateDao.markPushed(pendingSaveStates.mapNotNull(SaveState::id), pushed = true)
    }

    @Suppress("ComplexMethod")
    private fun updateSavesFromServer(events: List<String>, organizers: List<String>) {
        // Server ids are inserted as pushed rows first, and the delete below re-reads
        // pushedStates, so these rows are kept.
        val eventsToSave = events.compress()
        AttendeeRoom.instance.saveStateDao.insert(
            eventsToSave.map {
                SaveState.forEvent(it, state = true, pushed = true)
            }
        )
        // Pushed event rows the server no longer lists are deleted by row id rather than with one
        // NOT IN over every id, which SQLite's bound-parameter limit of 999 would cap; rows not
        // pushed yet stay. For example, 2000 saved events all stay.
        val savedEventIds = eventsToSave.toSet()
        // Organizer rows have a null eventId and are left alone; server ["e1"] with pushed event
        // rows e1 and e3 deletes only e3.
        AttendeeRoom.instance.saveStateDao.delete(
            AttendeeRoom.instance.saveStateDao.pushedStates().filter { it.eventId != null && it.eventId !in savedEventIds }
        )

        val organizersToSave = organizers.compress()
        AttendeeRoom.instance.saveStateDao.insert(
            organizersToSave.map {
                SaveState.forOrganizer(it, state = true, isPushed = true, category = null)
            }
        )
        val savedOrganizerIds = organizersToSave.toSet()
        // Mirrors the event pass: event rows have a null organizerId and survive, while pushed
        // organizer rows the server no longer lists are removed.
        AttendeeRoom.instance.saveStateDao.delete(
            AttendeeRoom.instance.saveStateDao.pushedStates().filter { it.organizerId != null && it.organizerId !in savedOrganizerIds }
        )
    }

    private suspend fun pushPendingSaves() {
        val iterator = pendingSaveStates.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()

            // eventId wins over organizerId; a row with neither sends nothing and is still
            // removed.
            next.eventId?.let { eventId ->
                performSave(eventId, save = next.state)
            } ?: next.organizerId?.let { organizerId ->
                performFollow(organizerId, category = next.category?.toAnalyticsCategory(), follow = next.state)
            }

            // Reached only after the call returned normally, since performSave and performFollow
            // throw on failure.
            iterator.remove()
        }
    }

    private fun String.toAnalyticsCategory() = object : Analytics.Category {
        override val name = this@toAnalyticsCategory
    }

    /**
     * Rows still in the list go back to pending so a later sync retries them; rows already sent
     * have left the list and stay pushed.
     */
    private fun restorePendingsStatus() {
        AttendeeRoom.instance.saveStateDao.markPushed(pendingSaveStates.mapNotNull(SaveState::id), pushed = false)
    }

    /**
     * Records the saved-state refresh as completed, then posts SaveStateUpdated, both inside
     * runOnUI.
     */
    private fun notifyChanges() = runOnUI {
        RefreshUtils.markRefreshCompleted(context, RefreshUtils.Timeout.SAVED_STATE)
        EventBusHelper.eventBus.post(SaveStateUpdated())
    }

    private fun handleNetworkIssue() {
        restorePendingsStatus()
        runOnUI {
            EventBusHelper.eventBus.post(ShowBanner(context.getString(R.string.save_state_sync_error)))
        }
    }

    private suspend fun performSave(eventId: String, save: Boolean) {
        // A state of true calls like and false calls dislike; a Left is turned into a
        // ConnectionException and thrown, which stops pushPendingSaves at this row.
        when (val saved = if (!save) dislike(eventId) else like(eventId)) {
            is Either.Left -> throw saved.value.toConnectionException()
            is Either.Right -> Unit
        }
    }

    @Suppress("FunctionOnlyReturningConstant")
    private suspend fun performFollow(organizerId: String, category: Analytics.Category?, follow: Boolean) {
        // Same pattern as performSave: true follows, false unfollows, and a Left is thrown as a
        // ConnectionException.
        when (
            val followed = if (!follow) {
                unfollowOrganizerRemote(organizerId, category)
            } else {
                followOrganizerRemote(organizerId, category)
            }
        ) {
            is Either.Left -> throw followed.value.toConnectionException()
            is Either.Right -> Unit
        }
    }

    /**
     * Posted after a successful server refresh, while SaveStateFailed is posted with the
     * ConnectionException after any connection failure.
     */
    class SaveStateUpdated
    class SaveStateFailed(private val error: ConnectionException)

    companion object {
        /**
         * Kept in the companion so every instance shares it; each sync call builds a new instance,
         * so pendingSaveStates is never shared between runs.
         */
        private val alreadyFetching = AtomicBoolean(false)

        fun syncSoon(
            context: Context,
            authentication: Authentication,
            like: LikeEvent,
            dislike: DislikeEvent,
            followOrganizerRemote: FollowOrganizerRemote,
            unfollowOrganizerRemote: UnfollowOrganizerRemote
        ) {
            runOnUI(delay = 2000) {
                sync(context, authentication, like, dislike, followOrganizerRemote, unfollowOrganizerRemote)
            }
        }

        fun sync(
            context: Context?,
            authentication: Authentication,
            like: LikeEvent,
            dislike: DislikeEvent,
            followOrganizerRemote: FollowOrganizerRemote,
            unfollowOrganizerRemote: UnfollowOrganizerRemote
        ) {
            // A null context ends the call without syncing or posting anything.
            context ?: return
            authentication.onLogged {
                SaveStateSync(context, authentication, like, dislike, followOrganizerRemote, unfollowOrganizerRemote)
                    .performSync()
            }
        }
    }
}
