/*
 * Hilt singleton module that adapts the shared user-state repository into the feature's
 * UserRepository. The anonymous repository re-emits each shared state as a Right-wrapped domain
 * state. Guest maps to Guest, and a LoggedIn profile maps to a LoggedIn value. Nothing in this
 * mapping builds a Left, so every emission is a Right.
 */
package com.callevik.android.shared.bindings.user

import com.callevik.android.feature.user.domain.model.UserError
import com.callevik.android.feature.user.domain.model.UserState
import com.callevik.android.feature.user.domain.repository.UserRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.right
import com.callevik.shared.user.domain.model.toLanguage
import com.callevik.shared.user.domain.repository.UserStateRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.callevik.shared.user.domain.model.UserState as SharedUserState

@Module
@InstallIn(SingletonComponent::class)
class UserBindings {
    @Suppress("UNCHECKED_CAST")
    @Provides
    fun provideUserRepository(
        userStateRepository: UserStateRepository,
    ): UserRepository {
        return object : UserRepository {

            override fun observeUserState(): Flow<Either<UserError, UserState>> {
                // The shared flow is fetched when observeUserState is called, but it is collected
                // only when the returned cold flow is collected, once per collector.
                val sharedStateFlow = userStateRepository.observeUserState()

                return flow {
                    sharedStateFlow.collect { sharedState ->
                        val domainState = when (sharedState) {
                            SharedUserState.Guest -> UserState.Guest.right<UserError, UserState>()
                            is SharedUserState.LoggedIn -> {
                                // Missing first and last names become empty strings. displayName
                                // passes through unchanged, and image is converted with toLanguage
                                // only when present, otherwise it stays null.
                                UserState.LoggedIn(
                                    firstName = sharedState.profile.firstName ?: "",
                                    lastName = sharedState.profile.lastName ?: "",
                                    displayName = sharedState.profile.displayName,
                                    image = sharedState.profile.image?.toLanguage()
                                ).right<UserError, UserState>()
                            }
                        }
                        // One domain state is emitted per shared state, in the same order. An
                        // exception from the shared flow reaches the collector instead of becoming
                        // a Left.
                        emit(domainState)
                    }
                }
            }
        }
    }
}
