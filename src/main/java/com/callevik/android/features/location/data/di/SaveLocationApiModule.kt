/*
 * Hilt module in the singleton component that creates SaveLocationApi from the injected Retrofit
 * instance. Retrofit generates the implementation from the interface declaration.
 */
package com.callevik.android.features.location.data.di

import com.callevik.android.features.location.data.datasource.api.SaveLocationApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class SaveLocationApiModule {
    @Provides
    fun provideSaveLocationApi(retrofit: Retrofit): SaveLocationApi =
        retrofit.create(SaveLocationApi::class.java)
}
