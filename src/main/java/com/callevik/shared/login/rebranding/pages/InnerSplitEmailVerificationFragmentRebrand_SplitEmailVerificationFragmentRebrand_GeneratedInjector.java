/*
 * Declares the one method through which the nested SplitEmailVerificationFragmentRebrand fragment
 * is handed over to have its fields injected.
 */
package com.callevik.shared.login.rebranding.pages;

public interface InnerSplitEmailVerificationFragmentRebrand_SplitEmailVerificationFragmentRebrand_GeneratedInjector {
    public void injectInnerSplitEmailVerificationFragmentRebrand_SplitEmailVerificationFragmentRebrand(InnerSplitEmailVerificationFragmentRebrand.SplitEmailVerificationFragmentRebrand fragment);
}
