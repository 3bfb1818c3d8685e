/*
 * Creates the OrganizerRepository for Dagger from two dependencies. get() resolves an
 * OrganizerService and a Develytics instance, in that order, and passes both with the module to
 * providesOrganizerRepository via the static helper, which null-checks the result.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.android.analytics.Develytics;
import com.callevik.attendee.legacy.network.OrganizerService;
import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrganizerModule_ProvidesOrganizerRepositoryFactory implements Provider {
  private final OrganizerModule module;

  private final Provider<OrganizerService> organizerServiceProvider;

  /**
   * Java evaluates arguments left to right, so inside get() organizerServiceProvider is queried
   * before this provider.
   */
  private final Provider<Develytics> develyticsProvider;

  public OrganizerModule_ProvidesOrganizerRepositoryFactory(OrganizerModule module,
      Provider<OrganizerService> organizerServiceProvider,
      Provider<Develytics> develyticsProvider) {
    this.module = module;
    this.organizerServiceProvider = organizerServiceProvider;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public OrganizerRepository get() {
    return providesOrganizerRepository(module, organizerServiceProvider.get(), develyticsProvider.get());
  }

  public static OrganizerRepository providesOrganizerRepository(OrganizerModule instance,
      OrganizerService organizerService, Develytics develytics) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesOrganizerRepository(organizerService, develytics));
  }
}
