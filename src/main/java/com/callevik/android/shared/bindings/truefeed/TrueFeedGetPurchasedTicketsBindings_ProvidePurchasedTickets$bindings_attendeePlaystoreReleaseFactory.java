/*
 * Hands Dagger a GetPurchasedEvents taken from a TrueFeedGetPurchasedTicketsBindings module. Both
 * get() on an instance and the static helper end in the module's own provide method, and the
 * result must pass a null check before it is returned.
 */
package com.callevik.android.shared.bindings.truefeed;

import com.callevik.android.features.truefeed.domain.di.GetPurchasedEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedGetPurchasedTicketsBindings_ProvidePurchasedTickets$bindings_attendeePlaystoreReleaseFactory implements Factory<GetPurchasedEvents> {
  /**
   * Kept for the factory's lifetime, and each get() asks this same module again, so the factory
   * caches nothing.
   */
  private final TrueFeedGetPurchasedTicketsBindings module;

  public TrueFeedGetPurchasedTicketsBindings_ProvidePurchasedTickets$bindings_attendeePlaystoreReleaseFactory(
      TrueFeedGetPurchasedTicketsBindings module) {
    this.module = module;
  }

  @Override
  public GetPurchasedEvents get() {
    return providePurchasedTickets$bindings_attendeePlaystoreRelease(module);
  }

  public static TrueFeedGetPurchasedTicketsBindings_ProvidePurchasedTickets$bindings_attendeePlaystoreReleaseFactory create(
      TrueFeedGetPurchasedTicketsBindings module) {
    return new TrueFeedGetPurchasedTicketsBindings_ProvidePurchasedTickets$bindings_attendeePlaystoreReleaseFactory(module);
  }

  public static GetPurchasedEvents providePurchasedTickets$bindings_attendeePlaystoreRelease(
      TrueFeedGetPurchasedTicketsBindings instance) {
    // A null from the module throws a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePurchasedTickets$bindings_attendeePlaystoreRelease());
  }
}
