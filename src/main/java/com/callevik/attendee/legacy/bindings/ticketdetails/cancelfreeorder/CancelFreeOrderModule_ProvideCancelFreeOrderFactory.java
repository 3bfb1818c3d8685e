package com.callevik.attendee.legacy.bindings.ticketdetails.cancelfreeorder;

import com.obvilio.tickets.detail.usecase.CancelFreeOrder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Stateless factory: every get() asks a new module object for a fresh CancelFreeOrder, with
 * no caching here.
 */
public final class CancelFreeOrderModule_ProvideCancelFreeOrderFactory implements Provider<CancelFreeOrder> {
  @Override
  public CancelFreeOrder get() {
    return provideCancelFreeOrder(new CancelFreeOrderModule());
  }

  public static CancelFreeOrder provideCancelFreeOrder(CancelFreeOrderModule instance) {
    // A null from the module method fails here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelFreeOrder());
  }
}
