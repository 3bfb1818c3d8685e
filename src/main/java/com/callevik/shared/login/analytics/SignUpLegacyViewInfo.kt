/*
 * Exposes one ViewInfo naming the SignUpLegacy screen under Feature.Onboarding, shared through the
 * companion object.
 */
package com.callevik.shared.login.analytics

import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.language.core.feature.Feature

public class SignUpLegacyViewInfo {
    public companion object {
        public val info: ViewInfo = ViewInfo(Feature.Onboarding, "SignUpLegacy")
    }
}
