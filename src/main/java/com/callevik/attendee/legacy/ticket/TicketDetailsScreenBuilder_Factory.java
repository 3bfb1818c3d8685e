/*
 * Creates TicketDetailsScreenBuilder instances for Dagger from a FeatureFlagsStore provider. get
 * resolves the store on each call and passes it to newInstance, which calls the builder's
 * constructor. create builds a factory around a given provider.
 */
package com.callevik.attendee.legacy.ticket;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketDetailsScreenBuilder_Factory implements Factory<TicketDetailsScreenBuilder> {
  private final Provider<FeatureFlagsStore> storeProvider;

  public TicketDetailsScreenBuilder_Factory(Provider<FeatureFlagsStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public TicketDetailsScreenBuilder get() {
    // A new builder per call. Whether each builder gets the same store depends on the provider.
    return newInstance(storeProvider.get());
  }

  public static TicketDetailsScreenBuilder_Factory create(
      Provider<FeatureFlagsStore> storeProvider) {
    return new TicketDetailsScreenBuilder_Factory(storeProvider);
  }

  public static TicketDetailsScreenBuilder newInstance(FeatureFlagsStore store) {
    return new TicketDetailsScreenBuilder(store);
  }
}
