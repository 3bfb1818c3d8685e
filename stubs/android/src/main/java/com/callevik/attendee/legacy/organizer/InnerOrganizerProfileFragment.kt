// PROBE (temporary): stands for com/callevik/attendee/legacy/organizer/InnerOrganizerProfileFragment.kt until its part lands
package com.callevik.attendee.legacy.organizer

import androidx.fragment.app.Fragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder

abstract class InnerOrganizerProfileFragment : Fragment() {
    class OrganizerProfileFragment : InnerOrganizerProfileFragment() {
        companion object {
            fun screenBuilder(profileId: String, profileType: String): ScreenBuilder {
                return ScreenBuilder(OrganizerProfileFragment::class.java)
                    .setAnalyticsCategory(
                        when {
                            profileType == "user" -> AnalyticsCategory.PROFILE
                            else -> AnalyticsCategory.ORGANIZER_PROFILE
                        }
                    )
                    .putExtra("mDestinationProfileId", profileId)
                    .putExtra("profile_type", profileType)
            }
        }
    }
}
