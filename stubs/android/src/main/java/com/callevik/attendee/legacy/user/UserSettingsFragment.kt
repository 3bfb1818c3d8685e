// PROBE (temporary): stands for com/callevik/attendee/legacy/user/UserSettingsFragment.kt until its part lands
package com.callevik.attendee.legacy.user

import androidx.fragment.app.Fragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder

class UserSettingsFragment : Fragment() {
    companion object {
        fun screenBuilder() = ScreenBuilder(UserSettingsFragment::class.java)
            .setAnalyticsCategory(AnalyticsCategory.SETTINGS)
    }
}
