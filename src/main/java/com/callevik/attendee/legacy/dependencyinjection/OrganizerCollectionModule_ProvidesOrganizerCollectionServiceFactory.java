/*
 * Produces an OrganizerCollectionService for Dagger from the application Context. get() reads the
 * Context provider and passes the result, with the stored OrganizerCollectionModule, into the
 * static providesOrganizerCollectionService, whose result is null-checked.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import android.content.Context;

import com.callevik.attendee.legacy.network.utils.OrganizerCollectionService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrganizerCollectionModule_ProvidesOrganizerCollectionServiceFactory implements Provider {
  private final OrganizerCollectionModule module;

  /**
   * Supplies the Context handed to the module on every get() call; nothing is held between calls.
   */
  private final Provider<Context> applicationContextProvider;

  public OrganizerCollectionModule_ProvidesOrganizerCollectionServiceFactory(
      OrganizerCollectionModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public OrganizerCollectionService get() {
    return providesOrganizerCollectionService(module, applicationContextProvider.get());
  }

  public static OrganizerCollectionService providesOrganizerCollectionService(
      OrganizerCollectionModule instance, Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesOrganizerCollectionService(applicationContext));
  }
}
