/*
 * Hilt module that gives the engagement feature a GetUserId, which returns the id of the current
 * synced user profile.
 */
package com.callevik.android.shared.bindings.engagement

import android.content.Context
import com.callevik.platform.engagement.ui.usecases.GetUserId
import com.callevik.shared.sync.UserProfileSync
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
class EngagementBindings {

    @Provides
    fun provideGetUserIdForEngagement(
        @ApplicationContext context: Context,
    ): GetUserId {
        return object : GetUserId {
            override fun invoke(): String? {
                // The profile is looked up again on every invoke, not cached, so a profile change
                // shows on the next call. The result is null when currentProfile returns null.
                return UserProfileSync.currentProfile(context)?.id
            }
        }
    }
}
