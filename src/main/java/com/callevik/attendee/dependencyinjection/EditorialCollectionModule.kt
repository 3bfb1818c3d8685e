/*
 * Wires the collection feature. CollectionService is built from the application context, a
 * Retrofit CollectionApi and two DAOs, and CollectionRepository then combines that service with
 * CollectionDao.
 */
package com.callevik.attendee.dependencyinjection

import android.content.Context

import com.callevik.attendee.collection.repository.CollectionRepository
import com.callevik.attendee.database.CollectionDao
import com.callevik.attendee.database.DestinationEventDao
import com.callevik.attendee.network.CollectionService
import com.callevik.network.attendee.CollectionApi
import com.callevik.network.utilities.retrofit.RetrofitTools

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class EditorialCollectionModule {

    /**
     * The return type is inferred as CollectionRepository, and the constructor takes the DAO first
     * and the service second, which is the reverse of the parameter order here.
     */
    @Provides
    fun providesEditorialCollectionRepository(
            service: CollectionService,
            collectionDao: CollectionDao
    ) = CollectionRepository(collectionDao, service)

    /**
     * RetrofitTools.createWebService is invoked each time this unscoped provider runs.
     */
    @Provides
    fun providesCollectionService(
            @ApplicationContext context: Context,
            collectionsDao: CollectionDao,
            destinationEventDao: DestinationEventDao
    ) = CollectionService(
            context,
            RetrofitTools.createWebService(context, CollectionApi::class.java),
            collectionsDao,
            destinationEventDao)
}
