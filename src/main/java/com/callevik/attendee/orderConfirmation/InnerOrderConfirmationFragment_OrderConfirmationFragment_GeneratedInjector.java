/*
 * Lets a Dagger component inject fields into the nested OrderConfirmationFragment through a single
 * method.
 */
package com.callevik.attendee.orderConfirmation;

public interface InnerOrderConfirmationFragment_OrderConfirmationFragment_GeneratedInjector {
  void injectInnerOrderConfirmationFragment_OrderConfirmationFragment(
      InnerOrderConfirmationFragment.OrderConfirmationFragment orderConfirmationFragment);
}
