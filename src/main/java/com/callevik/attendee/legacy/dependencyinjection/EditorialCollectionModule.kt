/*
 * Hilt module in the singleton component that builds the collection repository and the collection
 * service it depends on, both backed by the local collection and event DAOs.
 */
package com.callevik.attendee.legacy.dependencyinjection

import android.content.Context

import com.callevik.attendee.legacy.collection.repository.CollectionRepository
import com.callevik.attendee.legacy.database.CollectionDao
import com.callevik.attendee.legacy.database.DestinationEventDao
import com.callevik.attendee.legacy.network.CollectionService
import com.callevik.legacy.network.attendee.CollectionApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EditorialCollectionModule {
    /**
     * Unscoped provider, so each injection point receives a new repository instance.
     */
    @Provides
    fun providesEditorialCollectionRepository(
        service: CollectionService,
        collectionDao: CollectionDao
    ): CollectionRepository {
        // The constructor takes the DAO first and the service second, the reverse of this method's
        // parameters.
        return CollectionRepository(collectionDao, service)
    }

    @Provides
    fun providesCollectionService(
        @ApplicationContext context: Context,
        collectionsDao: CollectionDao,
        destinationEventDao: DestinationEventDao
    ): CollectionService {
        // Builds a fresh Retrofit web service for CollectionApi each time the provider runs, since
        // the method carries no scope.
        return CollectionService(
            context,
            RetrofitTools.createWebService(context, CollectionApi::class.java),
            collectionsDao,
            destinationEventDao
        )
    }
}
