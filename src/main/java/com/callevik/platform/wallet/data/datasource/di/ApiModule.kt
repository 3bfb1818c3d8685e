/*
 * Builds the wallet Retrofit API from the shared Retrofit instance, pointed at the configured web
 * host and using its own Moshi converter, and binds WalletRepository to a network data source that
 * uses it.
 */
package com.callevik.platform.wallet.data.datasource.di

import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.platform.wallet.data.datasource.api.WalletApi
import com.callevik.platform.wallet.data.datasource.datasources.WalletNetworkDataSource
import com.callevik.platform.wallet.domain.repository.WalletRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal class ApiModule {

    @Provides
    @Named("wallet")
    fun provideWalletConverterFactory(): Converter.Factory = MoshiConverterFactory.create()

    @Provides
    fun providesWalletAPI(
        retrofit: Retrofit,
        getWebHost: GetWebHost,
        @Named("wallet") converterFactory: Converter.Factory,
    ): WalletApi {
        // Captured first so that the Moshi converters inherited from the shared instance can be
        // stripped from the copied builder.
        val converterFactories = retrofit.converterFactories().filter { it is MoshiConverterFactory }

        return retrofit
            .newBuilder().apply {
                // Retrofit requires a base URL that ends in a slash.
                baseUrl("${getWebHost()}/")
                // Retrofit uses the first converter that accepts a type, so inherited Moshi
                // factories would shadow the wallet one.
                converterFactories().removeAll(converterFactories)
                addConverterFactory(converterFactory)
            }
            .build()
            .create(WalletApi::class.java)
    }

    @Provides
    fun provideWalletDataSource(api: WalletApi): WalletRepository = WalletNetworkDataSource(api)
}
