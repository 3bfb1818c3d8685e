/*
 * Declares the one method that a dependency component implements to inject an
 * EmbeddedCheckoutFragment.
 */
package com.callevik.attendee.checkout;

public interface EmbeddedCheckoutFragment_GeneratedInjector {
  void injectEmbeddedCheckoutFragment(EmbeddedCheckoutFragment embeddedCheckoutFragment);
}
