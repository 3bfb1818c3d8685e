/*
 * Supplies the CollectionService binding by calling
 * AttendeeAPIServicesModule.providesCollectionService. On every get, the three providers are read
 * in the order context, collection DAO, destination-event DAO, and their values go straight to the
 * static providesCollectionService. That method checks the module's return value with
 * Preconditions.checkNotNullFromProvides, so a null service fails here with an exception instead
 * of reaching the code that asked for it.
 */
package com.callevik.attendee.dependencyinjection;

import android.content.Context;

import com.callevik.attendee.database.CollectionDao;
import com.callevik.attendee.database.DestinationEventDao;
import com.callevik.attendee.network.CollectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendeeAPIServicesModule_ProvidesCollectionServiceFactory implements Factory<CollectionService> {
    /**
     * The same module instance is used on every get call.
     */
    private final AttendeeAPIServicesModule module;

    private final Provider<Context> contextProvider;

    private final Provider<CollectionDao> collectionsDaoProvider;

    private final Provider<DestinationEventDao> destinationEventDaoProvider;

    public AttendeeAPIServicesModule_ProvidesCollectionServiceFactory(
            AttendeeAPIServicesModule module, Provider<Context> contextProvider,
            Provider<CollectionDao> collectionsDaoProvider,
            Provider<DestinationEventDao> destinationEventDaoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.collectionsDaoProvider = collectionsDaoProvider;
        this.destinationEventDaoProvider = destinationEventDaoProvider;
    }

    @Override
    public CollectionService get() {
        return providesCollectionService(module, contextProvider.get(), collectionsDaoProvider.get(), destinationEventDaoProvider.get());
    }

    /**
     * create only stores its arguments; no provider is read until get runs.
     */
    public static AttendeeAPIServicesModule_ProvidesCollectionServiceFactory create(
            AttendeeAPIServicesModule module, Provider<Context> contextProvider,
            Provider<CollectionDao> collectionsDaoProvider,
            Provider<DestinationEventDao> destinationEventDaoProvider) {
        return new AttendeeAPIServicesModule_ProvidesCollectionServiceFactory(module, contextProvider, collectionsDaoProvider, destinationEventDaoProvider);
    }

    /**
     * Static so that code already holding the three dependencies can build the service without
     * providers, while the null check still applies.
     */
    public static CollectionService providesCollectionService(AttendeeAPIServicesModule instance,
            Context context, CollectionDao collectionsDao,
            DestinationEventDao destinationEventDao) {
        return Preconditions.checkNotNullFromProvides(instance.providesCollectionService(context, collectionsDao, destinationEventDao));
    }
}
