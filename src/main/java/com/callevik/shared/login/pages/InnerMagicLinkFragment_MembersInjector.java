/*
 * Writes a ProfileService and a login analytics tracker directly into InnerMagicLinkFragment's
 * fields, one static setter each. There is no null check, so a null argument leaves the field
 * null.
 */
package com.callevik.shared.login.pages;

import com.callevik.legacy.network.profile.ProfileService;
import com.callevik.shared.login.analytics.LoginAnalytics;

public final class InnerMagicLinkFragment_MembersInjector {
    public static void injectProfileService(InnerMagicLinkFragment instance, ProfileService profileService) {
        instance.profileService = profileService;
    }

    public static void injectLoginAnalytics(InnerMagicLinkFragment instance, LoginAnalytics loginAnalytics) {
        instance.loginAnalytics = loginAnalytics;
    }
}
