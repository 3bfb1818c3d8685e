/*
 * Supplies a CollectionRepository to Dagger by passing a CollectionService and a CollectionDao to
 * EditorialCollectionModule.providesEditorialCollectionRepository. Both arguments come from
 * providers and are resolved only when get runs. A null return from the module method is turned
 * into an exception rather than injected.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.attendee.legacy.collection.repository.CollectionRepository;
import com.callevik.attendee.legacy.database.CollectionDao;
import com.callevik.attendee.legacy.network.CollectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorialCollectionModule_ProvidesEditorialCollectionRepositoryFactory implements Factory<CollectionRepository> {
  private final EditorialCollectionModule module;

  private final Provider<CollectionService> serviceProvider;

  private final Provider<CollectionDao> collectionDaoProvider;

  public EditorialCollectionModule_ProvidesEditorialCollectionRepositoryFactory(
      EditorialCollectionModule module, Provider<CollectionService> serviceProvider,
      Provider<CollectionDao> collectionDaoProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.collectionDaoProvider = collectionDaoProvider;
  }

  @Override
  public CollectionRepository get() {
    // The service is resolved before the DAO, matching the parameter order of the module method,
    // and nothing is cached between calls.
    return providesEditorialCollectionRepository(module, serviceProvider.get(), collectionDaoProvider.get());
  }

  public static EditorialCollectionModule_ProvidesEditorialCollectionRepositoryFactory create(
      EditorialCollectionModule module, Provider<CollectionService> serviceProvider,
      Provider<CollectionDao> collectionDaoProvider) {
    return new EditorialCollectionModule_ProvidesEditorialCollectionRepositoryFactory(module, serviceProvider, collectionDaoProvider);
  }

  public static CollectionRepository providesEditorialCollectionRepository(
      EditorialCollectionModule instance, CollectionService service,
      CollectionDao collectionDao) {
    // The static form lets callers that already hold a service and a DAO get the same non-null
    // guarantee without a factory.
    return Preconditions.checkNotNullFromProvides(instance.providesEditorialCollectionRepository(service, collectionDao));
  }
}
