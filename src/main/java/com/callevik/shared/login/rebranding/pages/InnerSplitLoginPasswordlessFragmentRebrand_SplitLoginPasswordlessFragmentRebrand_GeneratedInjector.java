/*
 * Declares the single method that takes the nested SplitLoginPasswordlessFragmentRebrand fragment
 * and fills its injected fields.
 */
package com.callevik.shared.login.rebranding.pages;

public interface InnerSplitLoginPasswordlessFragmentRebrand_SplitLoginPasswordlessFragmentRebrand_GeneratedInjector {
    public void injectInnerSplitLoginPasswordlessFragmentRebrand_SplitLoginPasswordlessFragmentRebrand(InnerSplitLoginPasswordlessFragmentRebrand.SplitLoginPasswordlessFragmentRebrand fragment);
}
