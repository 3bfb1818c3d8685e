/*
 * Dagger module that builds the attendee network service wrappers. Each provider creates
 * Retrofit-backed API interfaces through RetrofitTools with the application context and wraps them
 * in a service class. The collection service also receives two DAOs from the graph, while the
 * event service combines two separate API interfaces. No provider is scoped, so each injection
 * gets a new service and new web service proxies.
 */
package com.callevik.attendee.dependencyinjection

import android.content.Context
import com.callevik.attendee.database.CollectionDao
import com.callevik.attendee.database.DestinationEventDao
import com.callevik.attendee.network.CollectionService
import com.callevik.attendee.network.EventService
import com.callevik.attendee.network.OrganizerService
import com.callevik.attendee.network.utils.OrganizerCollectionService
import com.callevik.network.attendee.CollectionApi
import com.callevik.network.attendee.DestinationEventService
import com.callevik.network.attendee.EventApi
import com.callevik.network.attendee.OrganizerApi
import com.callevik.network.attendee.OrganizerCollectionsAPI
import com.callevik.network.utilities.retrofit.RetrofitTools
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class AttendeeAPIServicesModule {

    /**
     * OrganizerService receives both the context and the OrganizerApi proxy.
     */
    @Provides
    fun providesOrganizerService(@ApplicationContext context: Context): OrganizerService {
        return OrganizerService(
            context,
            RetrofitTools.createWebService(context, OrganizerApi::class.java)
        )
    }

    /**
     * Unlike the other providers, only the API proxy is passed on; the context is used solely to
     * create it.
     */
    @Provides
    fun providesOrganizerCollectionService(@ApplicationContext context: Context): OrganizerCollectionService {
        return OrganizerCollectionService(RetrofitTools.createWebService(context, OrganizerCollectionsAPI::class.java))
    }

    /**
     * CollectionDao and DestinationEventDao must be bound elsewhere in the same component, or the
     * Dagger graph fails to build.
     */
    @Provides
    fun providesCollectionService(
        @ApplicationContext context: Context,
        collectionsDao: CollectionDao,
        destinationEventDao: DestinationEventDao
    ): CollectionService {
        return CollectionService(
            context,
            RetrofitTools.createWebService(context, CollectionApi::class.java),
            collectionsDao,
            destinationEventDao
        )
    }

    /**
     * Two web services are created from the same context and passed in this order:
     * DestinationEventService, then EventApi.
     */
    @Provides
    fun providesEventService(
        @ApplicationContext context: Context,
    ): EventService {
        return EventService(
            context,
            RetrofitTools.createWebService(context, DestinationEventService::class.java),
            RetrofitTools.createWebService(context, EventApi::class.java)
        )
    }
}
