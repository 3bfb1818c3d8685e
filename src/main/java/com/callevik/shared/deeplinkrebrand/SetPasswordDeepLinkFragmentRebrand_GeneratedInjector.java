/*
 * Declares the single method a component uses to inject a SetPasswordDeepLinkFragmentRebrand.
 */
package com.callevik.shared.deeplinkrebrand;

public interface SetPasswordDeepLinkFragmentRebrand_GeneratedInjector {
  void injectSetPasswordDeepLinkFragmentRebrand(
      SetPasswordDeepLinkFragmentRebrand setPasswordDeepLinkFragmentRebrand);
}
