package com.callevik.tickets.data.di

import com.callevik.tickets.data.list.api.OrdersApi
import retrofit2.Retrofit
import retrofit2.create

class ApiModule {

    /**
     * The service interface is built by this Retrofit instance, so its base URL and converters
     * decide how the relative paths below resolve.
     */
    fun providesOrdersApi(retrofit: Retrofit): OrdersApi = retrofit.create()
}
