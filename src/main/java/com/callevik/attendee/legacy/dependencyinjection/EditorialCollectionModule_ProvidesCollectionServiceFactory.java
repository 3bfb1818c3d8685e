/*
 * Builds a CollectionService for Dagger from three inputs: an Android Context, a CollectionDao and
 * a DestinationEventDao. Each is taken from its provider at the moment get runs. The module's
 * providesCollectionService does the actual construction, and this factory gathers the arguments
 * in that fixed order and rejects a null result. The constructor and create are two equivalent
 * ways to build the factory.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import android.content.Context;

import com.callevik.attendee.legacy.database.CollectionDao;
import com.callevik.attendee.legacy.database.DestinationEventDao;
import com.callevik.attendee.legacy.network.CollectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorialCollectionModule_ProvidesCollectionServiceFactory implements Factory<CollectionService> {
  private final EditorialCollectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CollectionDao> collectionsDaoProvider;

  private final Provider<DestinationEventDao> destinationEventDaoProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get.
   */
  public EditorialCollectionModule_ProvidesCollectionServiceFactory(EditorialCollectionModule module,
      Provider<Context> contextProvider, Provider<CollectionDao> collectionsDaoProvider,
      Provider<DestinationEventDao> destinationEventDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.collectionsDaoProvider = collectionsDaoProvider;
    this.destinationEventDaoProvider = destinationEventDaoProvider;
  }

  @Override
  public CollectionService get() {
    // The three providers are called left to right on each get. This factory caches nothing, so
    // every call asks the module for a new result.
    return providesCollectionService(module, contextProvider.get(), collectionsDaoProvider.get(), destinationEventDaoProvider.get());
  }

  public static EditorialCollectionModule_ProvidesCollectionServiceFactory create(
      EditorialCollectionModule module, Provider<Context> contextProvider,
      Provider<CollectionDao> collectionsDaoProvider,
      Provider<DestinationEventDao> destinationEventDaoProvider) {
    return new EditorialCollectionModule_ProvidesCollectionServiceFactory(module, contextProvider, collectionsDaoProvider, destinationEventDaoProvider);
  }

  public static CollectionService providesCollectionService(EditorialCollectionModule instance,
      Context context, CollectionDao collectionsDao, DestinationEventDao destinationEventDao) {
    // Throws instead of returning when the module method yields null, so consumers of
    // CollectionService can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.providesCollectionService(context, collectionsDao, destinationEventDao));
  }
}
