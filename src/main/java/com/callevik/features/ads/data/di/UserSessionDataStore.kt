/*
 * Creates the user_session preferences DataStore as a Context extension. JvmName fixes the
 * generated facade class name.
 */
@file:JvmName("UserSessionDataStoreModuleKt")

package com.callevik.features.ads.data.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.userSessionDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "user_session",
)
