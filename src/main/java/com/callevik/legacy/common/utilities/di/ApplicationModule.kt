/*
 * Every provider is unscoped, so Hilt calls it again for each injection. All values come from the
 * application context, so none holds an activity.
 */
package com.callevik.legacy.common.utilities.di

import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The application's system services and its default (user) preferences.
 */
@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    @Provides
    fun provideDownloadManager(@ApplicationContext context: Context): DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * The package manager comes from the application context, so it is not tied to any activity.
     */
    @Provides
    fun providePackageManager(@ApplicationContext applicationContext: Context): PackageManager =
        applicationContext.packageManager

    /**
     * This is the default preferences file that SettingsUtils.clearSettings(null) empties. It is
     * separate from SettingsUtils' three named stores.
     */
    @Provides
    fun provideUserPreferences(@ApplicationContext applicationContext: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(applicationContext)
}
