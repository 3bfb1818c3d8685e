/*
 * Builds CollectionRepository objects for dependency injection. get reads a CollectionDao and then
 * a CollectionService from the two stored providers and passes them to newInstance, which calls
 * the repository constructor with the DAO first and the service second. create only wraps the two
 * providers in a new factory. newInstance lets code that already holds both dependencies build a
 * repository without going through providers.
 */
package com.callevik.attendee.collection.repository;

import com.callevik.attendee.database.CollectionDao;
import com.callevik.attendee.network.CollectionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionRepository_Factory implements Factory<CollectionRepository> {
    private final Provider<CollectionDao> collectionDaoProvider;

    private final Provider<CollectionService> collectionServiceProvider;

    public CollectionRepository_Factory(Provider<CollectionDao> collectionDaoProvider,
            Provider<CollectionService> collectionServiceProvider) {
        this.collectionDaoProvider = collectionDaoProvider;
        this.collectionServiceProvider = collectionServiceProvider;
    }

    @Override
    public CollectionRepository get() {
        // Both providers are asked again on every call, so whether repeated calls share one DAO or
        // service depends on how those providers are bound.
        return newInstance(collectionDaoProvider.get(), collectionServiceProvider.get());
    }

    public static CollectionRepository_Factory create(Provider<CollectionDao> collectionDaoProvider,
            Provider<CollectionService> collectionServiceProvider) {
        return new CollectionRepository_Factory(collectionDaoProvider, collectionServiceProvider);
    }

    public static CollectionRepository newInstance(CollectionDao collectionDao,
            CollectionService collectionService) {
        return new CollectionRepository(collectionDao, collectionService);
    }
}
