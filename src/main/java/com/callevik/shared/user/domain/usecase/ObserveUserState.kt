/*
 * Exposes the repository's stream of UserState as an invokable use case, passing it through
 * without filtering or transforming emissions.
 */
package com.callevik.shared.user.domain.usecase

import com.callevik.shared.user.domain.model.UserState
import com.callevik.shared.user.domain.repository.UserStateRepository
import kotlinx.coroutines.flow.Flow

/**
 * Allow observing on a Flow of current [UserState].
 */
public class ObserveUserState(private val userStateRepository: UserStateRepository) {

    public operator fun invoke(): Flow<UserState> = userStateRepository.observeUserState()
}
