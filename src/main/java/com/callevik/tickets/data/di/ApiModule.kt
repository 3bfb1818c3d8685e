/*
 * Supplies the OrdersApi binding for the singleton graph by having the Retrofit instance qualified
 * as "tickets" create an implementation of the interface.
 */
package com.callevik.tickets.data.di

import com.callevik.tickets.data.list.api.OrdersApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import retrofit2.Retrofit
import retrofit2.create

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    @Provides
    fun providesOrdersApi(@Named("tickets") retrofit: Retrofit): OrdersApi = retrofit.create()
}
