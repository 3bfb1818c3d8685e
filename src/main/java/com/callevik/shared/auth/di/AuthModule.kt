/*
 * Hilt module in the singleton component that builds an UnauthorizedTokenHandler from the logger,
 * analytics, application context and Authentication that Dagger already provides.
 */
package com.callevik.shared.auth.di

import android.content.Context
import com.callevik.android.analytics.Develytics
import com.callevik.auth.Authentication
import com.callevik.platform.logger.Logger
import com.callevik.shared.auth.UnauthorizedTokenHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * DI module for all AuthModule objects.
 */
@Module
@InstallIn(SingletonComponent::class)
class AuthModule {
    /**
     * With no scope annotation, Dagger runs this for every injection, so each consumer gets its
     * own handler.
     */
    @Provides
    fun provideUnauthorizedTokenHandler(
        logger: Logger,
        develytics: Develytics,
        @ApplicationContext context: Context,
        authentication: Authentication
    ): UnauthorizedTokenHandler {
        return UnauthorizedTokenHandler(context, authentication, logger, develytics)
    }
}
