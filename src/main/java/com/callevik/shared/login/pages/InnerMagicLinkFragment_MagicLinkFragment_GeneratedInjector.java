/*
 * Declares one method that accepts the nested MagicLinkFragment for member injection.
 */
package com.callevik.shared.login.pages;

public interface InnerMagicLinkFragment_MagicLinkFragment_GeneratedInjector {
    public void injectInnerMagicLinkFragment_MagicLinkFragment(InnerMagicLinkFragment.MagicLinkFragment fragment);
}
