/*
 * Supplies the "audience" interceptor list that NetworkModule appends to both OkHttp clients;
 * returning an empty list adds no interceptors.
 */
package com.callevik.android.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.Interceptor

@Module
@InstallIn(SingletonComponent::class)
class AudienceInterceptorsModule {

    @Provides
    @Named("audience")
    fun provideAudienceInterceptors(): ArrayList<Interceptor> = arrayListOf()
}
