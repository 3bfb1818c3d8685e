/*
 * Exposes the EventViewModel key as a Provider: get() and the static provide() both return the
 * KeyModule string after checkNotNullFromProvides, which throws on null.
 */
package com.callevik.attendee.legacy.contactorganizer.viewModel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EventViewModel_HiltModules$KeyModule.provide());
  }
}
