// PROBE (temporary): stands for com/callevik/attendee/legacy/organizer/InnerOrganizerProfileFragment.kt until its part lands
package com.callevik.attendee.legacy.organizer

import androidx.fragment.app.Fragment
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.shared.utilities.ScreenBuilder

abstract class InnerOrganizerProfileFragment : Fragment() {
    class OrganizerProfileFragment : Fragment() {
        companion object {
            fun screenBuilder(profile: DestinationProfile): ScreenBuilder =
                ScreenBuilder(OrganizerProfileFragment::class.java)
                    .putExtra("mDestinationProfile", profile)
                    .putExtra("mDestinationProfileId", profile.publicObjectId)
        }
    }
}
