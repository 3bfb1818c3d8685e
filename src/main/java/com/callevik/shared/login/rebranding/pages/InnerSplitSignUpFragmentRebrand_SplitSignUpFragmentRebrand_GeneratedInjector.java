/*
 * Declares one method through which the nested SplitSignUpFragmentRebrand receives its injected
 * fields.
 */
package com.callevik.shared.login.rebranding.pages;

public interface InnerSplitSignUpFragmentRebrand_SplitSignUpFragmentRebrand_GeneratedInjector {
    public void injectInnerSplitSignUpFragmentRebrand_SplitSignUpFragmentRebrand(InnerSplitSignUpFragmentRebrand.SplitSignUpFragmentRebrand fragment);
}
