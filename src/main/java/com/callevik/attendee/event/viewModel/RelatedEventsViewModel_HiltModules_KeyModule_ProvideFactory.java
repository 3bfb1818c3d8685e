/*
 * Wraps KeyModule.provide in a Factory<String> so Dagger can read the RelatedEventsViewModel key.
 * A single stateless instance is shared through InstanceHolder.
 */
package com.callevik.attendee.event.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelatedEventsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RelatedEventsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from provide would raise a NullPointerException here. The returned literal is never
    // null, so the check always passes.
    return Preconditions.checkNotNullFromProvides(RelatedEventsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RelatedEventsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RelatedEventsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
