/*
 * Gives Hilt a ServerSharedPreferences built from the app's SharedPreferences, with the
 * @DefaultServer string as the host returned whenever no override is stored.
 */
package com.callevik.android.platform.storage.data.di

import android.content.SharedPreferences
import com.callevik.android.platform.storage.domain.DefaultServer
import com.callevik.android.platform.storage.domain.ServerSharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ServerSharedPreferencesDataModule {

    /**
     * Unscoped, so each injection site gets its own instance; the override itself lives in the
     * preferences, not in the instance.
     */
    @Provides
    fun provideServerSharedPreferences(
        preferences: SharedPreferences,
        @DefaultServer storePath: String,
    ): ServerSharedPreferences = ServerSharedPreferences(preferences, storePath)
}
