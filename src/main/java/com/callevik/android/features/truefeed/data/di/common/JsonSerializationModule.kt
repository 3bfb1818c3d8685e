/*
 * Builds the TrueFeed Moshi and the Retrofit converter factory that wraps it. The converter
 * provider takes the TrueFeed Moshi as input, so Dagger resolves provideMoshi before
 * provideConverterFactory.
 */
package com.callevik.android.features.truefeed.data.di.common

import com.callevik.android.features.truefeed.data.datasource.adapters.BucketDtoAdapter
import com.callevik.android.features.truefeed.data.datasource.adapters.CityBrowseSearchPostBodyAdapterFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Moshi adapters should be added here.
 */
@Module
internal class JsonSerializationModule {

    @TrueFeed
    @Provides
    fun provideConverterFactory(
        @TrueFeed moshi: Moshi
    ): Converter.Factory {
        return MoshiConverterFactory.create(moshi)
    }

    @TrueFeed
    @Provides
    fun provideMoshi(moshi: Moshi): Moshi {
        // newBuilder starts from the adapters of the injected app-wide Moshi and adds the two
        // feature adapters on top, leaving the shared instance as it was for the rest of the app.
        return moshi.newBuilder()
            .add(BucketDtoAdapter())
            .add(CityBrowseSearchPostBodyAdapterFactory())
            .build()
    }
}
