/*
 * Holds one shared ViewInfo that pairs the Onboarding feature with the view name
 * "SetPasswordRebranded".
 */
package com.callevik.shared.deeplinkrebrand.analytics

import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.language.core.feature.Feature

class SetPasswordRebrandInfo {
    companion object {
        val info = ViewInfo(Feature.Onboarding, "SetPasswordRebranded")
    }
}
