package com.callevik.shared.user.domain.repository

import com.callevik.shared.user.domain.model.UserState
import kotlinx.coroutines.flow.Flow

/**
 * Source of the current [UserState].
 */
interface UserStateRepository {
    /**
     * Emits the current state on collection, then again on every user state change.
     */
    fun observeUserState(): Flow<UserState>
}
