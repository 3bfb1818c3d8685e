/*
 * Keeps a per-install random UUID and an invited flag in SharedPreferences, and runs each read and
 * write on the injected dispatcher. The UUID is drawn lazily on the first getUserUUID call and
 * read back on every later one.
 */
package com.callevik.android.platform.storage.data.rebranding

import android.content.SharedPreferences
import com.callevik.android.platform.storage.domain.rebranding.UserStochasticRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Keeps, in the app's preferences, the random id this install draws once (to place the user in a
 * rollout) and whether the user was invited.
 */
class UserStochasticRepositoryImpl(
    private val preferences: SharedPreferences,
    private val dispatcher: CoroutineDispatcher,
) : UserStochasticRepository {

    override suspend fun getUserUUID(): UUID = withContext(dispatcher) {
        // Locks on this instance so two concurrent first calls cannot each draw and save a
        // different UUID; this holds app-wide because UserStochasticDataModule provides one shared
        // instance.
        synchronized(this@UserStochasticRepositoryImpl) {
            // apply writes to disk in the background but updates the in-memory values at once, so
            // the next call already reads the saved UUID; a stored string that is not a UUID makes
            // fromString throw.
            preferences.getString(KEY_USER_UUID, null)?.let(UUID::fromString)
                ?: UUID.randomUUID().also { preferences.edit().putString(KEY_USER_UUID, it.toString()).apply() }
        }
    }

    override suspend fun isUserInvited(): Boolean = withContext(dispatcher) {
        // false until setUserInvited has stored a value.
        preferences.getBoolean(KEY_USER_INVITED, false)
    }

    override suspend fun setUserInvited(userInvited: Boolean) = withContext(dispatcher) {
        preferences.edit().putBoolean(KEY_USER_INVITED, userInvited).apply()
    }

    private companion object {
        const val KEY_USER_UUID = "user_stochastic_uuid"
        const val KEY_USER_INVITED = "user_stochastic_invited"
    }
}
