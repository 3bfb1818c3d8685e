/*
 * Assigns a given Authentication straight to a CheckoutWebView's authentication field, with no
 * null check and no return value.
 */
package com.callevik.integrations.checkout;

import com.callevik.auth.Authentication;

public final class CheckoutWebView_MembersInjector {
  public static void injectAuthentication(CheckoutWebView instance,
      Authentication authentication) {
    instance.authentication = authentication;
  }
}
