/*
 * Supplies the String key from EventViewModel_HiltModules.KeyModule through both get() and static
 * provide(), throwing if that key is null.
 */
package com.callevik.attendee.legacy.event.viewModel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EventViewModel_HiltModules.KeyModule.provide());
  }
}
