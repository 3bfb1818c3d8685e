/*
 * Turns the Retrofit instance qualified as "engagement" into an implementation of EngagementApi,
 * so every API call uses that instance's client and settings.
 */
package com.callevik.platform.engagement.data.di

import com.callevik.platform.engagement.data.network.EngagementApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class EngagementApiModule {

    @Provides
    fun provideEngagementApi(@Named("engagement") retrofit: Retrofit): EngagementApi =
        retrofit.create(EngagementApi::class.java)

}
