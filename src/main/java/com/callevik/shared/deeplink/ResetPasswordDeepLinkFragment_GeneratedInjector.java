/*
 * Declares the single method that injects dependencies into a ResetPasswordDeepLinkFragment.
 */
package com.callevik.shared.deeplink;

public interface ResetPasswordDeepLinkFragment_GeneratedInjector {
  void injectResetPasswordDeepLinkFragment(ResetPasswordDeepLinkFragment resetPasswordDeepLinkFragment);
}
