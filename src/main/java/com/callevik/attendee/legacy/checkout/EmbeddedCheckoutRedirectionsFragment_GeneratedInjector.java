/*
 * Declares the single hook that injects the dependencies of the
 * EmbeddedCheckoutRedirectionsFragment passed to it.
 */
package com.callevik.attendee.legacy.checkout;

public interface EmbeddedCheckoutRedirectionsFragment_GeneratedInjector {
  void injectEmbeddedCheckoutRedirectionsFragment(
      EmbeddedCheckoutRedirectionsFragment embeddedCheckoutRedirectionsFragment);
}
