/*
 * Supplies the Retrofit service for notifications, built from the Retrofit qualified with
 * @Notifications so responses use the notification-specific converter.
 */
package com.callevik.android.features.userprofile.data.di

import com.callevik.android.features.userprofile.data.api.NotificationsApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    @Provides
    fun providesNotificationsApi(@Notifications retrofit: Retrofit): NotificationsApi =
        retrofit.create(NotificationsApi::class.java)
}
