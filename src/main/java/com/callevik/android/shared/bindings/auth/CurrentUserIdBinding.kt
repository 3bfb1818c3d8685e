/*
 * Provides a CurrentUserId that asks the injected profile sync for the current profile on each
 * invocation, using the application context, and returns that profile's id.
 */
package com.callevik.android.shared.bindings.auth

import android.content.Context
import com.callevik.auth.CurrentUserId
import com.callevik.shared.sync.IProfileSync
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CurrentUserIdBinding {
    @Provides
    fun provideCurrentUserId(
        @ApplicationContext
        context: Context,
        profileSync: IProfileSync,
    ): CurrentUserId = object : CurrentUserId {
        // The safe call yields null when currentProfile returns null, so callers get no id when
        // there is no profile.
        override suspend fun invoke(): String? = profileSync.currentProfile(context)?.id
    }
}
