/*
 * Declares one method that takes the nested SplitOnboardingFragmentRebrand for field injection.
 */
package com.callevik.shared.login.rebranding.pages;

public interface InnerSplitOnboardingFragmentRebrand_SplitOnboardingFragmentRebrand_GeneratedInjector {
    public void injectInnerSplitOnboardingFragmentRebrand_SplitOnboardingFragmentRebrand(InnerSplitOnboardingFragmentRebrand.SplitOnboardingFragmentRebrand fragment);
}
