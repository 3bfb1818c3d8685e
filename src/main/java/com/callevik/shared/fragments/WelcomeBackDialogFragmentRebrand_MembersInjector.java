/*
 * Sets WelcomeBackDialogFragmentRebrand's login analytics field from the argument by plain
 * assignment; a null argument leaves the field null, and a later call overwrites it.
 */
package com.callevik.shared.fragments;

import com.callevik.shared.login.analytics.LoginAnalytics;

public final class WelcomeBackDialogFragmentRebrand_MembersInjector {
    public static void injectLoginAnalytics(WelcomeBackDialogFragmentRebrand instance, LoginAnalytics loginAnalytics) {
        instance.loginAnalytics = loginAnalytics;
    }
}
