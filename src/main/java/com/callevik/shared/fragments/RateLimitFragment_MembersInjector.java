/*
 * Stores the given login analytics tracker in RateLimitFragment's field by plain assignment,
 * without a null check.
 */
package com.callevik.shared.fragments;

import com.callevik.shared.login.analytics.LoginAnalytics;

public final class RateLimitFragment_MembersInjector {
    public static void injectLoginAnalytics(RateLimitFragment instance, LoginAnalytics loginAnalytics) {
        instance.loginAnalytics = loginAnalytics;
    }
}
