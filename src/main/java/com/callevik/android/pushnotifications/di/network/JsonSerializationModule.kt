/*
 * Provides push-notification-qualified JSON serialization: a Moshi derived from the injected one
 * with the channel-preference request adapter added, and a Retrofit converter factory built on
 * that derived Moshi.
 */
package com.callevik.android.pushnotifications.di.network

import com.callevik.android.pushnotifications.data.adapter.UpdatePushChannelPreferenceRequestAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class JsonSerializationModule {

    @PushNotifications
    @Provides
    @Reusable
    fun provideMoshi(moshi: Moshi): Moshi {
        // newBuilder keeps the base instance's adapters and adds this one, so the injected Moshi
        // itself is left unchanged.
        return moshi.newBuilder()
            .add(UpdatePushChannelPreferenceRequestAdapter())
            .build()
    }

    @PushNotifications
    @Provides
    @Reusable
    fun provideConverterFactory(@PushNotifications moshi: Moshi): Converter.Factory = MoshiConverterFactory.create(moshi)
}
