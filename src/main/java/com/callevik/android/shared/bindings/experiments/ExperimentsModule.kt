/*
 * Provides an app-wide ObserveCurrentUserId by mapping the ObserveUserState flow to the current
 * user's id.
 */
package com.callevik.android.shared.bindings.experiments

import com.callevik.android.configuration.di.ObserveCurrentUserId
import com.callevik.shared.user.domain.model.UserState
import com.callevik.shared.user.domain.usecase.ObserveUserState
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.map

/**
 * Provides binding to capture the currently logged in user's ID.
 */
@Module
@InstallIn(SingletonComponent::class)
class ExperimentsModule {

    @Provides
    fun provideCurrentUserId(observeUserState: ObserveUserState): ObserveCurrentUserId =
        ObserveCurrentUserId {
            // Each invocation calls observeUserState again and maps that flow.
            observeUserState().map { userState ->
                when (userState) {
                    // A guest emits null; the when has no else branch, so a new UserState type
                    // needs a branch here.
                    UserState.Guest -> null
                    is UserState.LoggedIn -> userState.profile.id
                }
            }
        }
}
