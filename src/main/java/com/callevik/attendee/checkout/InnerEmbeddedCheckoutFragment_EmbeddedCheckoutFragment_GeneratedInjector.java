/*
 * Declares the one method through which an EmbeddedCheckoutFragment nested in
 * InnerEmbeddedCheckoutFragment receives its injected fields.
 */
package com.callevik.attendee.checkout;

public interface InnerEmbeddedCheckoutFragment_EmbeddedCheckoutFragment_GeneratedInjector {
  void injectInnerEmbeddedCheckoutFragment_EmbeddedCheckoutFragment(
      InnerEmbeddedCheckoutFragment.EmbeddedCheckoutFragment fragment);
}
