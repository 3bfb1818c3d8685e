/*
 * Stores login analytics and Develytics in InnerSplitLoginPasswordlessFragmentRebrand's fields
 * through separate static setters. The values are assigned as given, without null checks, and a
 * later call replaces them.
 */
package com.callevik.shared.login.rebranding.pages;

import com.callevik.android.analytics.Develytics;
import com.callevik.shared.login.analytics.LoginAnalytics;

public final class InnerSplitLoginPasswordlessFragmentRebrand_MembersInjector {
    public static void injectLoginAnalytics(InnerSplitLoginPasswordlessFragmentRebrand instance, LoginAnalytics loginAnalytics) {
        instance.loginAnalytics = loginAnalytics;
    }

    public static void injectDevelytics(InnerSplitLoginPasswordlessFragmentRebrand instance, Develytics develytics) {
        instance.develytics = develytics;
    }
}
