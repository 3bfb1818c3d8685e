@file:JvmName("PushNotificationsDataModuleKt")

package com.callevik.android.pushnotifications.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.callevik.android.pushnotifications.data.datasource.storage.PushChannelPreferencesSerializer
import com.callevik.android.pushnotifications.data.datasource.storage.dto.PushChannelPreferencesDto

// At file level, use the context receiver
internal val Context.pushChannelPreferencesDataStore: DataStore<PushChannelPreferencesDto> by dataStore(
    fileName = "push_channel.pb",
    serializer = PushChannelPreferencesSerializer,
)
