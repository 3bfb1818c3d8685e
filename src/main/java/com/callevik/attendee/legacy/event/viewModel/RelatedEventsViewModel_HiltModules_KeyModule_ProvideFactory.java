/*
 * Supplies the String key from RelatedEventsViewModel_HiltModules.KeyModule through both get() and
 * static provide(), throwing if the key is null.
 */
package com.callevik.attendee.legacy.event.viewModel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RelatedEventsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RelatedEventsViewModel_HiltModules.KeyModule.provide());
  }
}
