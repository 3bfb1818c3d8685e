package com.callevik.features.ads.data.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class UserSessionDataStoreModule {

    /**
     * Returns the single DataStore bound to the Context, never a new file per call.
     */
    fun provideUserSessionDataStore(context: Context): DataStore<Preferences> {
        return context.userSessionDataStore
    }
}
