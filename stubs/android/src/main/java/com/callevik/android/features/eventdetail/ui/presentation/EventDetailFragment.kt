// PROBE (temporary): stands for com/callevik/android/features/eventdetail/ui/presentation/EventDetailFragment.kt until its part lands
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.fragment.app.Fragment
import com.callevik.shared.utilities.ScreenBuilder

class EventDetailFragment : Fragment() {
    companion object {
        fun screenBuilder(
            eventId: String,
            utms: Map<String, String> = emptyMap(),
            deeplinkParams: Map<String, String> = emptyMap(),
            preloadedInfo: Map<String, String> = emptyMap(),
            sharingUserId: String? = null,
        ): ScreenBuilder = ScreenBuilder(EventDetailFragment::class.java)
    }
}
