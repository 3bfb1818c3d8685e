/*
 * Supplies CancelFreeOrder by calling the module's no-argument provideCancelFreeOrder method.
 * get() forwards to the static provideCancelFreeOrder, which throws a NullPointerException if the
 * module returns null.
 */
package com.callevik.attendee.legacy.ticket.compose.di;

import com.callevik.attendee.legacy.ticket.compose.domain.CancelFreeOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelFreeOrderModule_ProvideCancelFreeOrderFactory implements Factory<CancelFreeOrder> {
  private final CancelFreeOrderModule module;

  public CancelFreeOrderModule_ProvideCancelFreeOrderFactory(CancelFreeOrderModule module) {
    this.module = module;
  }

  @Override
  public CancelFreeOrder get() {
    // No provider is involved, so what each call returns depends only on the module method.
    return provideCancelFreeOrder(module);
  }

  public static CancelFreeOrderModule_ProvideCancelFreeOrderFactory create(
      CancelFreeOrderModule module) {
    return new CancelFreeOrderModule_ProvideCancelFreeOrderFactory(module);
  }

  public static CancelFreeOrder provideCancelFreeOrder(CancelFreeOrderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancelFreeOrder());
  }
}
