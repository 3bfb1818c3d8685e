/*
 * Supplies LegacyDestinationEventApi to Hilt's app-wide singleton component, building the Retrofit
 * service through RetrofitTools with the application context.
 */
package com.callevik.android.features.eventdetail.datalegacy.di

import android.content.Context
import com.callevik.android.features.eventdetail.datalegacy.datasource.api.LegacyDestinationEventApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal class ApiLegacyModule {

    /**
     * This provider has no scope annotation, so each injection of the API runs createWebService
     * again.
     */
    @Provides
    fun providesLegacyDestinationApi(
        @ApplicationContext context: Context,
    ): LegacyDestinationEventApi =
        RetrofitTools.createWebService<LegacyDestinationEventApi>(
            context,
            LegacyDestinationEventApi::class.java
        )
}
