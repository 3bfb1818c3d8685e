/*
 * Writes the given Authentication into WebViewFragment's field by direct assignment, with no null
 * check.
 */
package com.callevik.shared.fragments;

import com.callevik.auth.Authentication;

public final class WebViewFragment_MembersInjector {
    public static void injectAuthentication(WebViewFragment instance, Authentication authentication) {
        instance.authentication = authentication;
    }
}
