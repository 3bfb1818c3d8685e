/*
 * Writes a logger and three abandon-cart use cases straight into fields of an
 * InnerEmbeddedCheckoutPageViewFragment; the use cases notify an abandoned cart, clear it and
 * notify a completed purchase. Each setter is independent and does no checking, so call order does
 * not matter and a null argument is stored as is.
 */
package com.callevik.attendee.legacy.checkout;

import com.callevik.abandoncart.usecase.ClearAbandonCart;
import com.callevik.abandoncart.usecase.NotifyAbandonCart;
import com.callevik.abandoncart.usecase.NotifyPurchaseCompleted;
import com.callevik.platform.logger.Logger;

public final class InnerEmbeddedCheckoutPageViewFragment_MembersInjector {
  public static void injectLogger(InnerEmbeddedCheckoutPageViewFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectNotifyAbandonCart(InnerEmbeddedCheckoutPageViewFragment instance,
      NotifyAbandonCart notifyAbandonCart) {
    instance.notifyAbandonCart = notifyAbandonCart;
  }

  public static void injectClearAbandonCart(InnerEmbeddedCheckoutPageViewFragment instance,
      ClearAbandonCart clearAbandonCart) {
    instance.clearAbandonCart = clearAbandonCart;
  }

  public static void injectNotifyPurchaseCompleted(InnerEmbeddedCheckoutPageViewFragment instance,
      NotifyPurchaseCompleted notifyPurchaseCompleted) {
    instance.notifyPurchaseCompleted = notifyPurchaseCompleted;
  }
}
