/*
 * Hilt module that wraps the SharedPreferences from the graph in a SaveLocationStorageDatasource.
 * The provider is unscoped, so each injection gets a new wrapper over the same preferences.
 */
package com.callevik.android.features.location.data.di

import android.content.SharedPreferences

import com.callevik.android.features.location.data.datasource.storage.SaveLocationStorageDatasource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SaveLocationStorageDatasourceModule {
    @Provides
    fun provideSaveLocationStorageDatasource(sharedPreferences: SharedPreferences) =
        SaveLocationStorageDatasource(sharedPreferences)
}
