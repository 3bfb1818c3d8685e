/*
 * Interface with one method that receives a CheckoutWebView for member injection.
 */
package com.callevik.integrations.checkout;

public interface CheckoutWebView_GeneratedInjector {
  void injectCheckoutWebView(CheckoutWebView checkoutWebView);
}
