/*
 * Wires the feature's data layer in the singleton component: the API feeds the network data
 * source, which in turn feeds the repository implementation.
 */
package com.callevik.android.features.aboutthisevent.core.di

import com.callevik.android.features.aboutthisevent.core.data.datasource.api.AboutThisEventApi
import com.callevik.android.features.aboutthisevent.core.data.datasource.datasources.AboutThisEventDataSource
import com.callevik.android.features.aboutthisevent.core.data.datasource.datasources.AboutThisEventNetworkDataSource
import com.callevik.android.features.aboutthisevent.core.data.repository.AboutThisEventRepository
import com.callevik.android.features.aboutthisevent.core.data.repository.AboutThisEventRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Including these modules brings the Retrofit, Moshi and API bindings along with this module, so
 * AboutThisEventApi can be resolved.
 */
@Module(
    includes = [
        NetworkModule::class,
        ApiModule::class
    ]
)
@InstallIn(SingletonComponent::class)
class AboutThisEventModule {

    /**
     * No scope annotation, so each injection builds a new data source, and likewise a new
     * repository below.
     */
    @Provides
    fun provideAboutThisEventDataSource(api: AboutThisEventApi): AboutThisEventDataSource =
        AboutThisEventNetworkDataSource(api)

    @Provides
    fun provideAboutThisEventRepository(
        datasource: AboutThisEventDataSource
    ): AboutThisEventRepository = AboutThisEventRepositoryImpl(datasource)
}
