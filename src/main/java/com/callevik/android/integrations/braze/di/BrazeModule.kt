/*
 * Supplies one app-wide Braze instance to Hilt, built from the Application. Classes such as
 * GetBrazeIDFromSDK receive it by injection.
 */
package com.callevik.android.integrations.braze.di

import android.app.Application
import com.braze.Braze
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class BrazeModule {

    companion object {
        @[Provides Singleton]
        fun providesBraze(application: Application): Braze {
            return Braze.getInstance(application)
        }
    }

}
