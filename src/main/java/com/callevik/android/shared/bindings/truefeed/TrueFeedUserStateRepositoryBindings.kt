/*
 * Converts the user feature's stream of user-state results into truefeed's own UserState model.
 * Each emission from the repository is mapped one to one, and the flow's timing and completion
 * stay the repository's.
 */
package com.callevik.android.shared.bindings.truefeed

import com.callevik.android.feature.user.domain.repository.UserRepository
import com.callevik.android.features.truefeed.domain.model.common.UserProfile
import com.callevik.android.features.truefeed.domain.model.common.UserState
import com.callevik.android.language.core.Either
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.callevik.android.feature.user.domain.model.UserState as FeatureUserState
import com.callevik.android.features.truefeed.domain.usecase.ObserveUserState as TrueFeedObserveUserState

@Module
@InstallIn(SingletonComponent::class)
class TrueFeedUserStateRepositoryBindings {

    @Provides
    fun provideTrueFeedObserveUserState(
        userRepository: UserRepository
    ): TrueFeedObserveUserState = object : TrueFeedObserveUserState {
        // Errors are folded into Guest rather than passed on. For example, a stream emitting Left,
        // then Right(LoggedIn), yields Guest, then LoggedIn, so collectors never see a failure.
        override fun invoke(): Flow<UserState> =
            userRepository.observeUserState()
                .map { either ->
                    when (either) {
                        is Either.Left -> UserState.Guest
                        is Either.Right -> {
                            // The when is exhaustive over the feature's UserState, so a new
                            // subtype there stops this from compiling until it is mapped.
                            when (val sharedUserState = either.value) {
                                // Only displayName carries over into the truefeed UserProfile; any
                                // other fields of the logged-in state are dropped.
                                FeatureUserState.Guest -> UserState.Guest
                                is FeatureUserState.LoggedIn -> UserState.LoggedIn(
                                    profile = UserProfile(sharedUserState.displayName)
                                )
                            }
                        }
                    }
                }
    }
}
