/*
 * Provides a @SocialGraph-qualified Retrofit built from the shared instance, with its Moshi
 * converter factories replaced by the @SocialGraph converter factory.
 */
package com.callevik.android.features.socialgraph.core.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal class NetworkModule {

    /**
     * Override the Moshi factory for the SocialGraph service
     */
    @Provides
    @SocialGraph
    fun provideRetrofit(
        retrofit: Retrofit,
        @SocialGraph converterFactory: Converter.Factory
    ): Retrofit {
        val moshiFactories = retrofit.converterFactories().filterIsInstance<MoshiConverterFactory>()
        return retrofit.newBuilder().apply {
            // Retrofit asks converter factories in order, so any Moshi factory left ahead of the
            // added one could claim the types first.
            converterFactories().removeAll(moshiFactories)
            addConverterFactory(converterFactory)
        }.build()
    }
}
