/*
 * Wires Braze into the app. An initializer is added to the multibound set of
 * ApplicationInitializer, and ObserveCurrentUserId is derived from the user-state stream. The
 * initializer takes the named API key, that id observer, the application-wide coroutine scope, the
 * logger and Develytics.
 */
package com.callevik.android.shared.bindings.push

import com.callevik.android.analytics.Develytics
import com.callevik.android.integrations.braze.BrazeApplicationInitializer
import com.callevik.android.integrations.braze.ObserveCurrentUserId
import com.callevik.android.platform.initialization.ApplicationInitializer
import com.callevik.platform.logger.Logger
import com.callevik.shared.user.domain.model.UserState
import com.callevik.shared.user.domain.usecase.ObserveUserState
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Module
@InstallIn(SingletonComponent::class)
class BrazeBindings {

    /**
     * Braze is set up at start-up with the application initializers that InitThirdPartyLibs runs.
     */
    @Provides
    @IntoSet
    fun provideBrazeApplicationInitializer(
        @Named("braze_api_key") brazeApiKey: String,
        observeCurrentUserId: ObserveCurrentUserId,
        @Named("application") appScope: CoroutineScope,
        logger: Logger,
        develytics: Develytics,
    ): ApplicationInitializer = BrazeApplicationInitializer(
        brazeApiKey,
        observeCurrentUserId,
        appScope,
        logger,
        develytics,
    )

    /**
     * Maps each UserState emission to a user id. Guest maps to null and LoggedIn maps to its
     * profile id, so logging out sends null downstream.
     */
    @Provides
    fun provideObserveCurrentUserId(
        observeUserState: ObserveUserState
    ): ObserveCurrentUserId {
        // map emits once per upstream emission and drops no repeats, so the same id can arrive
        // more than once.
        return object : ObserveCurrentUserId {
            // Guests have no user id
            override fun invoke(): Flow<String?> =
                observeUserState().map { state ->
                    when (state) {
                        // The when is used as a value and has no else branch, so adding a new
                        // UserState subtype breaks compilation here until it is mapped.
                        UserState.Guest -> null
                        is UserState.LoggedIn -> state.profile.id
                    }
                }
        }
    }
}
