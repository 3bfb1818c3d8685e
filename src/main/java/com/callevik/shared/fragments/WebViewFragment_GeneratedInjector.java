/*
 * Declares one method through which a WebViewFragment gets its injected fields.
 */
package com.callevik.shared.fragments;

public interface WebViewFragment_GeneratedInjector {
    public void injectWebViewFragment(WebViewFragment fragment);
}
