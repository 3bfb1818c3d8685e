/*
 * Supplies the SocialGraph-qualified Moshi and the Retrofit converter factory built from it, so
 * the social graph API gets its own converter.
 */
package com.callevik.android.features.socialgraph.core.data.di

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class DeserializationModule {
    @SocialGraph
    @Provides
    fun provideMoshi(moshi: Moshi): Moshi {
        // The builder copies the injected Moshi's configuration into a separate instance.
        return moshi
            .newBuilder()
            .build()
    }

    @SocialGraph
    @Provides
    fun provideConverterFactory(@SocialGraph moshi: Moshi): Converter.Factory {
        return MoshiConverterFactory.create(moshi)
    }
}
