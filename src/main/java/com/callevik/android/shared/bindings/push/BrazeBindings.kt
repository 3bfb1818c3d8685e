package com.callevik.android.shared.bindings.push

import com.callevik.android.integrations.braze.ObserveCurrentUserId
import com.callevik.shared.user.domain.model.UserState
import com.callevik.shared.user.domain.usecase.ObserveUserState
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Module
class BrazeBindings {

    @Provides
    fun provideObserveCurrentUserId(
        observeUserState: ObserveUserState
    ): ObserveCurrentUserId {
        return object : ObserveCurrentUserId {
            // Guests have no user id
            override fun invoke(): Flow<String?> =
                observeUserState().map { state ->
                    when (state) {
                        UserState.Guest -> null
                        is UserState.LoggedIn -> state.profile.id
                    }
                }
        }
    }
}
