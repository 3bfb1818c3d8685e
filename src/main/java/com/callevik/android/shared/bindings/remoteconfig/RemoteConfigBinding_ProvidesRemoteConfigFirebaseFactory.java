/*
 * Supplies a RemoteConfigFirebase on request: get() resolves the Develytics and Logger providers
 * at call time, then passes them with the held RemoteConfigBinding to the static helper, which
 * calls the binding's provider method. Nothing is cached, so each get() call invokes the binding
 * method again.
 */
package com.callevik.android.shared.bindings.remoteconfig;

import com.callevik.android.analytics.Develytics;
import com.callevik.platform.logger.Logger;
import com.callevik.shared.utilities.RemoteConfigFirebase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RemoteConfigBinding_ProvidesRemoteConfigFirebaseFactory implements Provider<RemoteConfigFirebase> {
  private final RemoteConfigBinding instance;

  private final Provider<Develytics> develytics;

  private final Provider<Logger> logger;

  public RemoteConfigBinding_ProvidesRemoteConfigFirebaseFactory(RemoteConfigBinding instance,
      Provider<Develytics> develytics, Provider<Logger> logger) {
    this.instance = instance;
    this.develytics = develytics;
    this.logger = logger;
  }

  @Override
  public RemoteConfigFirebase get() {
    return providesRemoteConfigFirebase(instance, develytics.get(), logger.get());
  }

  public static RemoteConfigFirebase providesRemoteConfigFirebase(RemoteConfigBinding instance,
      Develytics develytics, Logger logger) {
    // A null from providesRemoteConfigFirebase fails here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteConfigFirebase(develytics, logger));
  }
}
