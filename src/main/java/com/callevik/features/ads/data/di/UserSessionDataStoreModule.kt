/*
 * Hilt module in the singleton component that provides the user_session preferences DataStore
 * under the UserSession qualifier.
 */
package com.callevik.features.ads.data.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class UserSessionDataStoreModule {

    @Provides
    @UserSession
    fun provideUserSessionDataStore(@ApplicationContext context: Context): DataStore<Preferences> {
        // The application context is used so the store does not depend on an activity's lifetime.
        return context.userSessionDataStore
    }
}
