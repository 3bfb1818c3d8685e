/*
 * Declares one method that receives the nested SplitLoginPasswordFragmentRebrand so that its
 * fields can be injected.
 */
package com.callevik.shared.login.rebranding.pages;

public interface InnerSplitLoginPasswordFragmentRebrand_SplitLoginPasswordFragmentRebrand_GeneratedInjector {
    public void injectInnerSplitLoginPasswordFragmentRebrand_SplitLoginPasswordFragmentRebrand(InnerSplitLoginPasswordFragmentRebrand.SplitLoginPasswordFragmentRebrand fragment);
}
