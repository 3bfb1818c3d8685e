package com.callevik.android.feature.user.domain.repository

import com.callevik.android.feature.user.domain.model.UserError
import com.callevik.android.feature.user.domain.model.UserState
import com.callevik.android.language.core.Either
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's state, as the features read it (written from its callers: UserBindings
 * provides it, the feed and the bookmarks observe it).
 */
interface UserRepository {
    fun observeUserState(): Flow<Either<UserError, UserState>>
}
