package com.callevik.attendee.rebranding.di

import com.callevik.android.features.share.domain.ShareBinding
import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.presentation.Share
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Gives the activities the share entry point: any Shareable goes to the share feature's Share,
 * which opens the share sheet from the activity.
 */
@Module
@InstallIn(ActivityComponent::class)
class ShareBindingModule {

    @Provides
    fun provideShareBinding(share: Share): ShareBinding = object : ShareBinding {
        override fun invoke(shareable: Shareable) {
            share(shareable)
        }
    }
}
