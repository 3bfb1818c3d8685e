package com.callevik.android.features.eventdetail.datalegacy.di

import android.content.Context
import com.callevik.android.features.eventdetail.datalegacy.datasource.api.LegacyDestinationEventApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools

internal class ApiLegacyModule {

    /**
     * The Retrofit service is built with the app Context passed in, so each call makes a new
     * service instance.
     */
    fun providesLegacyDestinationApi(
        context: Context,
    ): LegacyDestinationEventApi =
        RetrofitTools.createWebService<LegacyDestinationEventApi>(
            context,
            LegacyDestinationEventApi::class.java
        )
}
