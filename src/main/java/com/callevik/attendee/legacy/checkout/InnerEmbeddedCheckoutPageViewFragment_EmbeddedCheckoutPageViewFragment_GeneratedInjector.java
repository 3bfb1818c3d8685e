/*
 * Declares the single method that injects dependencies into the nested
 * InnerEmbeddedCheckoutPageViewFragment.EmbeddedCheckoutPageViewFragment it is handed.
 */
package com.callevik.attendee.legacy.checkout;

public interface InnerEmbeddedCheckoutPageViewFragment_EmbeddedCheckoutPageViewFragment_GeneratedInjector {
  void injectInnerEmbeddedCheckoutPageViewFragment_EmbeddedCheckoutPageViewFragment(
      InnerEmbeddedCheckoutPageViewFragment.EmbeddedCheckoutPageViewFragment embeddedCheckoutPageViewFragment);
}
