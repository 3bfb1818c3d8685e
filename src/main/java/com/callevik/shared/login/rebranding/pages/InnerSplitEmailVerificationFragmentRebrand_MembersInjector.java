/*
 * Two static setters assign login analytics and Develytics straight to
 * InnerSplitEmailVerificationFragmentRebrand's fields. Neither validates its argument, and a
 * repeated call overwrites the earlier value.
 */
package com.callevik.shared.login.rebranding.pages;

import com.callevik.android.analytics.Develytics;
import com.callevik.shared.login.analytics.LoginAnalytics;

public final class InnerSplitEmailVerificationFragmentRebrand_MembersInjector {
    public static void injectLoginAnalytics(InnerSplitEmailVerificationFragmentRebrand instance, LoginAnalytics loginAnalytics) {
        instance.loginAnalytics = loginAnalytics;
    }

    public static void injectDevelytics(InnerSplitEmailVerificationFragmentRebrand instance, Develytics develytics) {
        instance.develytics = develytics;
    }
}
