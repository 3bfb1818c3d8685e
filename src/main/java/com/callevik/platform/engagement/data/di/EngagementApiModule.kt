package com.callevik.platform.engagement.data.di

import com.callevik.platform.engagement.data.network.EngagementApi
import retrofit2.Retrofit

class EngagementApiModule {

    /**
     * Creates the Retrofit-backed implementation of the EngagementApi interface from the given
     * Retrofit instance.
     */
    fun provideEngagementApi(retrofit: Retrofit): EngagementApi =
        retrofit.create(EngagementApi::class.java)

}
