/*
 * Bridges the network layer's unauthorized-access signal to the legacy event bus. Each invoke of
 * the provided NotifyUnauthorizedAccess posts a new UnauthorizedTokenBroadcast on EventBusHelper's
 * shared bus.
 */
package com.callevik.android.shared.bindings.network

import com.callevik.android.network.auth.NotifyUnauthorizedAccess
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.UnauthorizedTokenBroadcast
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AuthModule {
    @Provides
    fun provideNotifyUnauthorizedAccess(): NotifyUnauthorizedAccess {
        return object : NotifyUnauthorizedAccess {
            /**
             * The body is declared suspend but calls no suspending function.
             */
            override suspend operator fun invoke() {
                EventBusHelper.eventBus
                    .post(UnauthorizedTokenBroadcast())
            }
        }
    }
}
