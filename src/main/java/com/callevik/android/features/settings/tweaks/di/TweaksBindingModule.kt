/*
 * Binds the @ForTweaks-qualified Preferences DataStore to TweaksDataStore, so tweak storage reads
 * as empty and discards updates.
 */
package com.callevik.android.features.settings.tweaks.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.callevik.android.configuration.tweaks.di.ForTweaks
import com.callevik.android.features.settings.tweaks.TweaksDataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class TweaksBindingModule {

    // Just use an empty DataStore
    @Provides
    @Singleton
    @ForTweaks
    fun provideDatastore(): DataStore<Preferences> = TweaksDataStore()
}
