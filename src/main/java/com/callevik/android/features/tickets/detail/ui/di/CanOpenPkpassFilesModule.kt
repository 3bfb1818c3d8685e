/*
 * Provides CanOpenPkpassFiles app-wide through Hilt, built on the application Context's
 * PackageManager.
 */
package com.callevik.android.features.tickets.detail.ui.di

import android.content.Context
import com.callevik.android.features.tickets.detail.ui.domain.CanOpenPkpassFiles
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CanOpenPkpassFilesModule {
    /**
     * Not scoped, so each injection creates a new instance.
     */
    @Provides
    fun provideCanOpenPkpassFiles(@ApplicationContext context: Context): CanOpenPkpassFiles = CanOpenPkpassFiles(context.packageManager)
}
