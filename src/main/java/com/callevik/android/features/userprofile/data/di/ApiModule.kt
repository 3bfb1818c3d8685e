package com.callevik.android.features.userprofile.data.di

import com.callevik.android.features.userprofile.data.api.NotificationsApi
import retrofit2.Retrofit

class ApiModule {

    /**
     * Retrofit builds the implementation from NotificationsApi's annotations.
     */
    fun providesNotificationsApi(retrofit: Retrofit): NotificationsApi =
        retrofit.create(NotificationsApi::class.java)
}
