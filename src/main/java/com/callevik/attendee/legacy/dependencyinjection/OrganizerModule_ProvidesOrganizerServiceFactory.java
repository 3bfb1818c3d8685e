/*
 * Provides an OrganizerService built by OrganizerModule from the application Context, adapting the
 * module method to Dagger's Provider so the graph can request it through get().
 */
package com.callevik.attendee.legacy.dependencyinjection;

import android.content.Context;

import com.callevik.attendee.legacy.network.OrganizerService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrganizerModule_ProvidesOrganizerServiceFactory implements Provider {
  private final OrganizerModule module;

  private final Provider<Context> applicationContextProvider;

  public OrganizerModule_ProvidesOrganizerServiceFactory(OrganizerModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public OrganizerService get() {
    return providesOrganizerService(module, applicationContextProvider.get());
  }

  public static OrganizerService providesOrganizerService(OrganizerModule instance,
      Context applicationContext) {
    // Can be called directly with an explicit module and Context; a null return from the module is
    // turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOrganizerService(applicationContext));
  }
}
