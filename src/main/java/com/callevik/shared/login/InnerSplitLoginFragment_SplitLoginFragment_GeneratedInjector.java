/*
 * Declares the single method for injecting fields into the nested SplitLoginFragment class.
 */
package com.callevik.shared.login;

public interface InnerSplitLoginFragment_SplitLoginFragment_GeneratedInjector {
    public void injectInnerSplitLoginFragment_SplitLoginFragment(InnerSplitLoginFragment.SplitLoginFragment fragment);
}
