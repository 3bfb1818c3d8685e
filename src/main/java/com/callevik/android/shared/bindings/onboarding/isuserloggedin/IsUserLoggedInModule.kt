/*
 * Supplies, through Hilt's singleton component, an IsUserLoggedIn whose every invocation calls
 * AuthUtils.isLoggedIn with the application context, so the answer is read on each call rather
 * than fixed at injection.
 */
package com.callevik.android.shared.bindings.onboarding.isuserloggedin

import android.content.Context
import com.callevik.features.onboarding.domain.IsUserLoggedIn
import com.callevik.shared.utilities.AuthUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class IsUserLoggedInModule {

    @Provides
    fun provideIsUserLoggedIn(
        @ApplicationContext context: Context
    ): IsUserLoggedIn = object : IsUserLoggedIn {
        // The application context is captured instead of an activity one, so this object can
        // outlive any screen.
        override fun invoke(): Boolean = AuthUtils.isLoggedIn(context)
    }
}
