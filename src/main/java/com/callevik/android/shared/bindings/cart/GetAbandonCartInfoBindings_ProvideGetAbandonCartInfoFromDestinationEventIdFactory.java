/*
 * Supplies a GetAbandonCartInfoFromDestinationEventId, the type from the abandoncart package, by
 * handing a GetAbandonCartInfoById use case to GetAbandonCartInfoBindings. get() resolves that use
 * case and delegates to the static method.
 */
package com.callevik.android.shared.bindings.cart;

import com.callevik.abandoncart.di.GetAbandonCartInfoFromDestinationEventId;
import com.callevik.features.cart.data.usecase.GetAbandonCartInfoById;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetAbandonCartInfoBindings_ProvideGetAbandonCartInfoFromDestinationEventIdFactory implements Provider {
  private final GetAbandonCartInfoBindings module;

  /**
   * Source of the GetAbandonCartInfoById instance from the cart data layer, queried once per get()
   * call.
   */
  private final Provider<GetAbandonCartInfoById> getAbandonCartInfoByIdProvider;

  public GetAbandonCartInfoBindings_ProvideGetAbandonCartInfoFromDestinationEventIdFactory(GetAbandonCartInfoBindings module,
      Provider<GetAbandonCartInfoById> getAbandonCartInfoByIdProvider) {
    this.module = module;
    this.getAbandonCartInfoByIdProvider = getAbandonCartInfoByIdProvider;
  }

  @Override
  public GetAbandonCartInfoFromDestinationEventId get() {
    // Nothing is cached, so repeated get() calls ask the module for a new result each time.
    return provideGetAbandonCartInfoFromDestinationEventId(module,
        getAbandonCartInfoByIdProvider.get());
  }

  public static GetAbandonCartInfoFromDestinationEventId provideGetAbandonCartInfoFromDestinationEventId(
      GetAbandonCartInfoBindings instance, GetAbandonCartInfoById getAbandonCartInfoById) {
    // A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAbandonCartInfoFromDestinationEventId(getAbandonCartInfoById));
  }
}
