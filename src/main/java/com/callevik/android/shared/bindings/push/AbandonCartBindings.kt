/*
 * Binds the SetAbandonCartUserTag contract to SetAbandonCartUserTagPush. The provider passes in
 * the Braze custom-event setter and the logger by parameter name and builds a fresh instance on
 * every injection.
 */
package com.callevik.android.shared.bindings.push

import com.callevik.abandoncart.di.SetAbandonCartUserTag
import com.callevik.android.integrations.braze.abandoncart.SetBrazeCustomEvent
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AbandonCartBindings {

    @Provides
    fun provideSetAbandonCartUserTag(
        setBrazeCustomEvent: SetBrazeCustomEvent,
        logger: Logger
    ): SetAbandonCartUserTag =
        SetAbandonCartUserTagPush(
            setBrazeCustomEvent = setBrazeCustomEvent,
            logger = logger
        )
}
