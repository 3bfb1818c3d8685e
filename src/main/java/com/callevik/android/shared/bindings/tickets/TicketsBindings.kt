/*
 * Hilt module for the tickets feature, installed in the application-wide component. It supplies
 * the orders DAO from a Room database and binds PostOrderFormStatus to PostOrderFormImpl.
 */
package com.callevik.android.shared.bindings.tickets

import android.content.Context

import androidx.room.Room

import com.callevik.attendee.features.tickets.local.datasources.OrdersDao
import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderFormStatus
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class TicketsBindings {

    /**
     * Builds the Room database named "orders" once; all callers share the same instance.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): OrdersDao {
        // Only the DAO is exposed, so the database object itself is reachable only through it.
        return Room.databaseBuilder(
            context,
            OrdersDatabase::class.java,
            "orders"
        )
            .build().ordersDao()
    }

    /**
     * Neither this binding nor PostOrderFormImpl has a scope, so every injection gets a new
     * instance.
     */
    @Provides
    fun providePostOrderFormFeatureFlag(flag: PostOrderFormImpl): PostOrderFormStatus {
        return flag
    }
}
