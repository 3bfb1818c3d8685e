package com.callevik.shared.user.data

import android.content.Context
import com.callevik.legacy.common.eventbus.UserStateChange
import com.callevik.shared.sync.IProfileSync
import com.callevik.shared.user.domain.model.UserState
import com.callevik.shared.user.domain.repository.UserStateRepository
import de.greenrobot.event.EventBus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reads the stored profile through [IProfileSync] and re-reads it whenever a [UserStateChange]
 * is posted on the app's EventBus (login, logout, profile sync).
 */
class UserStateRepositoryImpl(
    private val context: Context,
    private val profileSync: IProfileSync,
    private val eventBus: EventBus,
) : UserStateRepository {

    override fun observeUserState(): Flow<UserState> = callbackFlow {
        val subscriber = Subscriber { trySend(currentState()) }
        trySend(currentState())
        eventBus.register(subscriber)
        awaitClose { eventBus.unregister(subscriber) }
    }.distinctUntilChanged()

    private fun currentState(): UserState =
        profileSync.currentProfile(context)?.let { UserState.LoggedIn(it) } ?: UserState.Guest

    /**
     * EventBus subscriber: EventBus calls onEvent for each posted [UserStateChange].
     */
    class Subscriber(private val onChange: () -> Unit) {
        fun onEvent(event: UserStateChange) {
            onChange()
        }
    }
}
