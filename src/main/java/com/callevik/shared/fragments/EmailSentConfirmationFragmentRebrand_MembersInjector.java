/*
 * Static setters that write a login analytics tracker and a Develytics instance straight into the
 * fragment's fields. Neither setter checks its argument, and calling one again replaces the
 * earlier value.
 */
package com.callevik.shared.fragments;

import com.callevik.android.analytics.Develytics;
import com.callevik.shared.login.analytics.LoginAnalytics;

public final class EmailSentConfirmationFragmentRebrand_MembersInjector {
    /**
     * The field is assigned directly, so it must stay visible to this package for the class to
     * compile.
     */
    public static void injectLoginAnalytics(EmailSentConfirmationFragmentRebrand instance, LoginAnalytics loginAnalytics) {
        instance.loginAnalytics = loginAnalytics;
    }

    public static void injectDevelytics(EmailSentConfirmationFragmentRebrand instance, Develytics develytics) {
        instance.develytics = develytics;
    }
}
