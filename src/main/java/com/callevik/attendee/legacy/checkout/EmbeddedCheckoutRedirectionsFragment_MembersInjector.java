/*
 * Sets the logger field of an EmbeddedCheckoutRedirectionsFragment directly, so that field must
 * stay non-private and visible from this package.
 */
package com.callevik.attendee.legacy.checkout;

import com.callevik.platform.logger.Logger;

public final class EmbeddedCheckoutRedirectionsFragment_MembersInjector {
  public static void injectLogger(EmbeddedCheckoutRedirectionsFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
