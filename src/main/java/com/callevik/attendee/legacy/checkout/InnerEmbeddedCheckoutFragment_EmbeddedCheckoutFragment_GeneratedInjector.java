/*
 * Declares the one method that injects dependencies into the nested
 * InnerEmbeddedCheckoutFragment.EmbeddedCheckoutFragment it receives.
 */
package com.callevik.attendee.legacy.checkout;

public interface InnerEmbeddedCheckoutFragment_EmbeddedCheckoutFragment_GeneratedInjector {
  void injectInnerEmbeddedCheckoutFragment_EmbeddedCheckoutFragment(
      InnerEmbeddedCheckoutFragment.EmbeddedCheckoutFragment embeddedCheckoutFragment);
}
