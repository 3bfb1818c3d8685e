/*
 * Declares the one method that a dependency component implements to inject an
 * EmbeddedCheckoutPageViewFragment.
 */
package com.callevik.attendee.checkout;

public interface EmbeddedCheckoutPageViewFragment_GeneratedInjector {
  void injectEmbeddedCheckoutPageViewFragment(
      EmbeddedCheckoutPageViewFragment embeddedCheckoutPageViewFragment);
}
