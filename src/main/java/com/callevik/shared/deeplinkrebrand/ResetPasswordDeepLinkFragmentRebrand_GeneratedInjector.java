/*
 * Declares the one method through which a component fills the dependencies of a
 * ResetPasswordDeepLinkFragmentRebrand.
 */
package com.callevik.shared.deeplinkrebrand;

public interface ResetPasswordDeepLinkFragmentRebrand_GeneratedInjector {
  void injectResetPasswordDeepLinkFragmentRebrand(
      ResetPasswordDeepLinkFragmentRebrand resetPasswordDeepLinkFragmentRebrand);
}
