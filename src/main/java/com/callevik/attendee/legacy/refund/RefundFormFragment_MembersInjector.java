/*
 * Assigns a RefundFormFragment its two order use cases and a coroutine scope, with one static
 * method per field and no checks or required order.
 */
package com.callevik.attendee.legacy.refund;

import com.callevik.features.attendee.tickets.domain.usecase.CancelFreeOrder;
import com.callevik.features.attendee.tickets.domain.usecase.RefundOrder;

import kotlinx.coroutines.CoroutineScope;

public final class RefundFormFragment_MembersInjector {
  public static void injectCancelFreeOrder(RefundFormFragment instance,
      CancelFreeOrder cancelFreeOrder) {
    instance.cancelFreeOrder = cancelFreeOrder;
  }

  public static void injectRefundOrder(RefundFormFragment instance, RefundOrder refundOrder) {
    instance.refundOrder = refundOrder;
  }

  /**
   * The scope is handed in rather than created here, so whoever supplies it owns its lifetime.
   */
  public static void injectIoScope(RefundFormFragment instance, CoroutineScope ioScope) {
    instance.ioScope = ioScope;
  }
}
