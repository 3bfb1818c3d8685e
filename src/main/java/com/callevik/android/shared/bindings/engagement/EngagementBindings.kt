package com.callevik.android.shared.bindings.engagement

import android.content.Context
import com.callevik.platform.engagement.ui.usecases.GetUserId
import com.callevik.shared.sync.UserProfileSync

@Suppress("unused")
class EngagementBindings {

    fun provideGetUserIdForEngagement(
        context: Context,
    ): GetUserId {
        return object : GetUserId {
            override fun invoke(): String? {
                // Reads the stored profile on each call, so the id follows login and logout; null
                // means no profile is stored.
                val userProfile = UserProfileSync.currentProfile(context)
                return userProfile?.id
            }
        }
    }
}
