/*
 * Hilt module that supplies the @DefaultServer string from the default_server string resource.
 */
package com.callevik.android.shared.bindings.environment

import android.content.Context
import com.callevik.android.platform.storage.domain.DefaultServer
import com.callevik.app.shared.bindings.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
class EnvironmentModule {

    @Provides
    @DefaultServer
    fun provideDefaultServer(@ApplicationContext context: Context): String {
        // Unscoped, so the resource is read again on each injection. Using the application Context
        // keeps no Activity alive.
        return context.resources.getString(R.string.default_server)
    }
}
