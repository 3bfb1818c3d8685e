/*
 * Builds a Moshi instance under the TrueFeed qualifier by extending the injected shared Moshi with
 * the feed's bucket and city-browse body adapters. It then wraps that instance in the Retrofit
 * converter factory that the TrueFeed network setup consumes.
 */
package com.callevik.android.features.truefeed.data.di.feed.common

import com.callevik.android.features.truefeed.data.datasource.adapters.BucketDtoAdapter
import com.callevik.android.features.truefeed.data.datasource.adapters.BucketTypeAdapter
import com.callevik.android.features.truefeed.data.datasource.adapters.CityBrowseSearchPostBodyAdapterFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class JsonSerializationModule {

    /**
     * newBuilder leaves the injected Moshi unchanged, so only TrueFeed consumers see these
     * adapters.
     */
    @Provides
    @TrueFeed
    fun provideMoshi(moshi: Moshi): Moshi =
        moshi.newBuilder()
            .add(BucketDtoAdapter())
            .add(BucketTypeAdapter())
            .add(CityBrowseSearchPostBodyAdapterFactory())
            .build()

    @Suppress("ForbiddenMethodCall")
    @Provides
    @TrueFeed
    fun provideConverterFactory(@TrueFeed moshi: Moshi): Converter.Factory = MoshiConverterFactory.create(moshi)
}
