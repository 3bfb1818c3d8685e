/*
 * Builds the BFF and lineup API clients as singletons. Each one derives from the @EventDetail
 * Retrofit but points at a host-derived base URL. It also makes sure the @EventDetail converter
 * factory is the only Moshi converter. The @BffRetrofit and @LineupRetrofit qualifiers keep these
 * apart from the plain API bindings, and EventDetailModule requests the BFF one by that qualifier.
 */
package com.callevik.android.features.eventdetail.data.di

import com.callevik.android.configuration.environment.usecase.GetHost
import com.callevik.android.features.eventdetail.data.api.BffApi
import com.callevik.android.features.eventdetail.data.api.LineupApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class BffModule {

    @Provides
    @Singleton
    @BffRetrofit
    fun providesBffApi(
        @EventDetail retrofit: Retrofit,
        getHost: GetHost,
        @EventDetail converterFactory: Converter.Factory
    ): BffApi {
        // newBuilder copies the shared instance's settings, so the shared Retrofit keeps its own
        // base URL and converters.
        return retrofit.run {
            newBuilder()
                .baseUrl("https://${getHost()}.com/")
                .run {
                    // Swap the default Moshi converter for the event detail one
                    converterFactories()
                        .filterIsInstance<MoshiConverterFactory>()
                        .forEach { converterFactories().remove(it) }
                    // Retrofit picks the first factory that can convert a type, so the Moshi
                    // factories are removed first to keep any Moshi factory ahead of this one from
                    // deciding the conversion. filterIsInstance makes a copy, so removing from the
                    // live list while iterating does not fail.
                    addConverterFactory(converterFactory)
                }
                .build().create(BffApi::class.java)
        }
    }

    @Provides
    @Singleton
    @LineupRetrofit
    fun providesLineupApi(
        @EventDetail retrofit: Retrofit,
        getHost: GetHost,
        @EventDetail converterFactory: Converter.Factory
    ): LineupApi {
        return retrofit.run {
            newBuilder()
                .baseUrl("https://${getHost()}.com/")
                .run {
                    // Same swap as for the BFF client, so lineup responses decode with the event
                    // detail Moshi.
                    converterFactories()
                        .filterIsInstance<MoshiConverterFactory>()
                        .forEach { converterFactories().remove(it) }
                    addConverterFactory(converterFactory)
                }
                .build().create(LineupApi::class.java)
        }
    }
}
