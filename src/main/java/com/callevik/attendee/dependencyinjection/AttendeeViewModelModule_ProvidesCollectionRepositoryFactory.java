/*
 * Supplies CollectionRepository through AttendeeViewModelModule.providesCollectionRepository
 * rather than by calling the repository constructor directly. get reads a CollectionService and
 * then a CollectionDao from its providers and passes them to the static
 * providesCollectionRepository. That method checks the module's result with
 * Preconditions.checkNotNullFromProvides, which throws on null.
 */
package com.callevik.attendee.dependencyinjection;

import com.callevik.attendee.collection.repository.CollectionRepository;
import com.callevik.attendee.database.CollectionDao;
import com.callevik.attendee.network.CollectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances hold only the module and the two providers.
 */
public final class AttendeeViewModelModule_ProvidesCollectionRepositoryFactory implements Factory<CollectionRepository> {
    private final AttendeeViewModelModule module;

    /**
     * The service comes before the DAO throughout this class, the reverse of
     * CollectionRepository_Factory's parameter order, so arguments copied between the two must be
     * matched by type, not by position.
     */
    private final Provider<CollectionService> collectionServiceProvider;

    private final Provider<CollectionDao> collectionDaoProvider;

    public AttendeeViewModelModule_ProvidesCollectionRepositoryFactory(
            AttendeeViewModelModule module, Provider<CollectionService> collectionServiceProvider,
            Provider<CollectionDao> collectionDaoProvider) {
        this.module = module;
        this.collectionServiceProvider = collectionServiceProvider;
        this.collectionDaoProvider = collectionDaoProvider;
    }

    @Override
    public CollectionRepository get() {
        return providesCollectionRepository(module, collectionServiceProvider.get(), collectionDaoProvider.get());
    }

    /**
     * create only stores the module and the two providers; no dependency is resolved until get.
     */
    public static AttendeeViewModelModule_ProvidesCollectionRepositoryFactory create(
            AttendeeViewModelModule module, Provider<CollectionService> collectionServiceProvider,
            Provider<CollectionDao> collectionDaoProvider) {
        return new AttendeeViewModelModule_ProvidesCollectionRepositoryFactory(module, collectionServiceProvider, collectionDaoProvider);
    }

    public static CollectionRepository providesCollectionRepository(
            AttendeeViewModelModule instance, CollectionService collectionService,
            CollectionDao collectionDao) {
        return Preconditions.checkNotNullFromProvides(instance.providesCollectionRepository(collectionService, collectionDao));
    }
}
