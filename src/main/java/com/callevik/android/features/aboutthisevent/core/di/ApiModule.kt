/*
 * Exposes AboutThisEventApi, built from the feature-qualified Retrofit rather than the app's
 * shared one.
 */
package com.callevik.android.features.aboutthisevent.core.di

import com.callevik.android.features.aboutthisevent.core.data.datasource.api.AboutThisEventApi

import dagger.Module
import dagger.Provides

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    @Provides
    fun providesAboutThisEventApi(@AboutThisEvent retrofit: Retrofit): AboutThisEventApi {
        // Retrofit creates the implementation from the interface's annotations and uses that
        // Retrofit's converters.
        return retrofit.create(AboutThisEventApi::class.java)
    }
}
