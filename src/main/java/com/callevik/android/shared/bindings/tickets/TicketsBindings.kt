package com.callevik.android.shared.bindings.tickets

import android.content.Context

import androidx.room.Room

import com.callevik.attendee.features.tickets.local.datasources.OrdersDao
import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderFormStatus

class TicketsBindings {

    /**
     * Builds a new Room database named "orders" on every call; callers should keep one instance.
     */
    fun provideDatabase(context: Context): OrdersDao {
        return Room.databaseBuilder(
            context,
            OrdersDatabase::class.java,
            "orders"
        )
            .build().ordersDao()
    }

    /**
     * Binds the implementation to the domain interface so consumers depend on the interface.
     */
    fun providePostOrderFormFeatureFlag(flag: PostOrderFormImpl): PostOrderFormStatus {
        return flag
    }
}
