/*
 * Supplies the two event-detail API clients as singletons. EventApi is created from the Retrofit
 * qualified with @EventDetails, while DestinationEventApi is built by RetrofitTools from the
 * application context instead.
 */
package com.callevik.android.features.eventdetails.di

import android.content.Context
import com.callevik.android.features.eventdetails.data.datasource.api.DestinationEventApi
import com.callevik.android.features.eventdetails.data.datasource.api.EventApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * An api module definition for relevant event details data sources
 */
@Module
class ApiModule {

    @Provides
    @Singleton
    fun providesEventAPI(@EventDetails retrofit: Retrofit): EventApi = retrofit.create(EventApi::class.java)

    @Provides
    @Singleton
    fun providesDestinationApi(
        @ApplicationContext context: Context,
    ): DestinationEventApi = RetrofitTools.createWebService<DestinationEventApi>(
        context = context,
        type = DestinationEventApi::class.java,
    )
}
