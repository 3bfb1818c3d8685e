package com.callevik.shared.auth.di

import android.content.Context
import com.callevik.android.analytics.Develytics
import com.callevik.auth.Authentication
import com.callevik.platform.logger.Logger
import com.callevik.shared.auth.UnauthorizedTokenHandler

/**
 * DI module for all AuthModule objects.
 */
class AuthModule {
    /**
     * The handler's constructor takes context and authentication first, so arguments are reordered
     * from this method's parameter order.
     */
    fun provideUnauthorizedTokenHandler(
        logger: Logger,
        develytics: Develytics,
        context: Context,
        authentication: Authentication
    ): UnauthorizedTokenHandler {
        return UnauthorizedTokenHandler(context, authentication, logger, develytics)
    }
}
