/*
 * Two independent static setters copy the login analytics and Develytics references into
 * InnerSplitSignUpFragmentRebrand's fields. Nulls are not rejected, and a repeated call replaces
 * the stored reference.
 */
package com.callevik.shared.login.rebranding.pages;

import com.callevik.android.analytics.Develytics;
import com.callevik.shared.login.analytics.LoginAnalytics;

public final class InnerSplitSignUpFragmentRebrand_MembersInjector {
    public static void injectLoginAnalytics(InnerSplitSignUpFragmentRebrand instance, LoginAnalytics loginAnalytics) {
        instance.loginAnalytics = loginAnalytics;
    }

    public static void injectDevelytics(InnerSplitSignUpFragmentRebrand instance, Develytics develytics) {
        instance.develytics = develytics;
    }
}
