/*
 * Hilt module providing two event detail Retrofit service interfaces, one from the qualified
 * Retrofit and one from the legacy RetrofitTools.
 */
package com.callevik.android.features.eventdetail.di

import android.content.Context
import com.callevik.android.features.eventdetail.data.datasource.api.EventApi
import com.callevik.android.features.eventdetail.data.datasource.api.LegacyDestinationEventApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal class ApiModule {
    @Provides @Singleton
    fun providesEventAPI(
        @EventDetail retrofit: Retrofit,
    ): EventApi = retrofit.create(EventApi::class.java)

    /**
     * Unscoped, so each injection builds a new service through RetrofitTools and does not use the
     * qualified Retrofit.
     */
    @Provides
    fun providesLegacyDestinationApi(
        @ApplicationContext context: Context,
    ): LegacyDestinationEventApi = RetrofitTools.createWebService(context, LegacyDestinationEventApi::class.java)
}
