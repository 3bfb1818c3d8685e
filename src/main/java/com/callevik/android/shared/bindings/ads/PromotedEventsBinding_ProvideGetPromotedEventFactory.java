/*
 * Supplies GetPromotedEvent by handing a GetPromotedEvents instance to the module's provide
 * method.
 */
package com.callevik.android.shared.bindings.ads;

import com.callevik.features.ads.domain.usecase.GetPromotedEvent;
import com.callevik.features.ads.domain.usecase.GetPromotedEvents;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PromotedEventsBinding_ProvideGetPromotedEventFactory implements Provider {
  private final PromotedEventsBinding module;

  private final Provider<GetPromotedEvents> getPromotedEventsProvider;

  public PromotedEventsBinding_ProvideGetPromotedEventFactory(PromotedEventsBinding module,
      Provider<GetPromotedEvents> getPromotedEventsProvider) {
    this.module = module;
    this.getPromotedEventsProvider = getPromotedEventsProvider;
  }

  @Override
  public GetPromotedEvent get() {
    // Asks the provider for GetPromotedEvents on every call, so the module method runs again each
    // time and no result is reused.
    return provideGetPromotedEvent(module, getPromotedEventsProvider.get());
  }

  public static GetPromotedEvent provideGetPromotedEvent(PromotedEventsBinding instance,
      GetPromotedEvents getPromotedEvents) {
    // A null from the module becomes a NullPointerException here instead of a null reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPromotedEvent(getPromotedEvents));
  }
}
