/*
 * Analytics category for the user-interests events, named "onboarding".
 */
package com.callevik.android.features.userinterests.domain.tracking

import com.callevik.android.analytics.Analytics

class UserInterestsCategory : Analytics.Category {
    override val name = "onboarding"
}
