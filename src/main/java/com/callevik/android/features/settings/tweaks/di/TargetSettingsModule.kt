/*
 * A Hilt module in the singleton component that supplies Target.Attendee wherever a Target is
 * injected, such as the TweaksViewModel constructor.
 */
package com.callevik.android.features.settings.tweaks.di

import com.callevik.android.language.core.feature.Target
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class TargetSettingsModule {
    @Provides
    fun providesTarget(): Target = Target.Attendee
}
