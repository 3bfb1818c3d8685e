/*
 * Declares one void method that takes an OrderConfirmationFragment to inject.
 */
package com.callevik.attendee.orderConfirmation;

public interface OrderConfirmationFragment_GeneratedInjector {
  void injectOrderConfirmationFragment(OrderConfirmationFragment orderConfirmationFragment);
}
