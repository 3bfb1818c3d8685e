/*
 * Hilt module that adds the okHttpLogging and certificateTransparency tweaks to the app-wide
 * Set<Tweak> multibinding.
 */
package com.callevik.android.shared.bindings.configuration

import com.callevik.android.configuration.tweaks.certificateTransparency
import com.callevik.android.configuration.tweaks.model.Tweak
import com.callevik.android.configuration.tweaks.okHttpLogging
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
class TweaksModule {
    @Provides
    @ElementsIntoSet
    fun provideFlavoredTweaks(): Set<Tweak> = setOf(
        okHttpLogging,
        certificateTransparency,
    )
}
