/*
 * Builds the OrganizerCollectionsRepository for Dagger. get() first resolves an
 * OrganizerCollectionService from its provider and then delegates to
 * OrganizerCollectionModule.providesOrganizerCollectionRepository through the static helper, so
 * the service is always obtained before the repository is made.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.attendee.legacy.network.utils.OrganizerCollectionService;
import com.callevik.attendee.legacy.organizer.repository.OrganizerCollectionsRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrganizerCollectionModule_ProvidesOrganizerCollectionRepositoryFactory implements Provider {
  private final OrganizerCollectionModule module;

  /**
   * This provider is queried anew on each get(), and the class keeps no cached service or
   * repository.
   */
  private final Provider<OrganizerCollectionService> organizerCollectionServiceProvider;

  public OrganizerCollectionModule_ProvidesOrganizerCollectionRepositoryFactory(
      OrganizerCollectionModule module,
      Provider<OrganizerCollectionService> organizerCollectionServiceProvider) {
    this.module = module;
    this.organizerCollectionServiceProvider = organizerCollectionServiceProvider;
  }

  @Override
  public OrganizerCollectionsRepository get() {
    return providesOrganizerCollectionRepository(module, organizerCollectionServiceProvider.get());
  }

  public static OrganizerCollectionsRepository providesOrganizerCollectionRepository(
      OrganizerCollectionModule instance,
      OrganizerCollectionService organizerCollectionService) {
    // A null from the module becomes a NullPointerException here rather than a null dependency in
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesOrganizerCollectionRepository(organizerCollectionService));
  }
}
