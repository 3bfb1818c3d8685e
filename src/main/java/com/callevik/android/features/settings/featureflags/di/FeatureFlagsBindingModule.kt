/*
 * Hilt module, installed in the singleton component, that supplies the DataStore<Preferences>
 * marked with the FeatureFlags qualifier by returning a TweaksDataStore.
 */
package com.callevik.android.features.settings.featureflags.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.callevik.android.configuration.featureflag.di.FeatureFlags
import com.callevik.android.features.settings.tweaks.TweaksDataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagsBindingModule {

    /**
     * No scope annotation is present, so Dagger calls this method for each injection of the
     * qualified type and hands out a new instance each time.
     */
    @Provides
    @FeatureFlags
    fun provideDatastore(): DataStore<Preferences> {
        return TweaksDataStore()
    }
}
