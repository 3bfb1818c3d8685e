/*
 * Declares the single method through which a component injects the dependencies of an
 * InnerOrderConfirmationFragment.OrderConfirmationFragment.
 */
package com.callevik.attendee.legacy.orderconfirmation;

public interface InnerOrderConfirmationFragment_OrderConfirmationFragment_GeneratedInjector {
  void injectInnerOrderConfirmationFragment_OrderConfirmationFragment(
      InnerOrderConfirmationFragment.OrderConfirmationFragment orderConfirmationFragment);
}
