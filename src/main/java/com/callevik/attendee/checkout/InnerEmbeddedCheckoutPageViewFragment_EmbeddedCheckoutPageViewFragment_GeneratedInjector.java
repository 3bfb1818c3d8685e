/*
 * Declares the one method through which an EmbeddedCheckoutPageViewFragment nested in
 * InnerEmbeddedCheckoutPageViewFragment receives its injected fields, taking the fragment as its
 * argument.
 */
package com.callevik.attendee.checkout;

public interface InnerEmbeddedCheckoutPageViewFragment_EmbeddedCheckoutPageViewFragment_GeneratedInjector {
  void injectInnerEmbeddedCheckoutPageViewFragment_EmbeddedCheckoutPageViewFragment(
      InnerEmbeddedCheckoutPageViewFragment.EmbeddedCheckoutPageViewFragment fragment);
}
