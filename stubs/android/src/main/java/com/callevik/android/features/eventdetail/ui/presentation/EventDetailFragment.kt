// PROBE (temporary): stands for com/callevik/android/features/eventdetail/ui/presentation/EventDetailFragment.kt until its part lands
package com.callevik.android.features.eventdetail.ui.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder

internal class EventDetailFragment : Fragment() {
    companion object {
        fun screenBuilder(
            eventId: String,
            utms: Map<String, String> = emptyMap(),
            deeplinkParams: Map<String, String> = emptyMap(),
            preloadedInfo: Map<String, String> = emptyMap(),
            sharingUserId: String? = null,
        ): ScreenBuilder = ScreenBuilder(EventDetailFragment::class.java)
            .setAnalyticsCategory(AnalyticsCategory.LISTING)
            .putExtra("mDestinationEventId", eventId)
            .putExtra("utms", utms.toBundle())
            .putExtra("deeplink_params", deeplinkParams.toBundle())
            .putExtra("mSharingUserId", sharingUserId)
            .putExtra("payload", preloadedInfo.toBundle())

        private fun Map<String, String>.toBundle() = Bundle().also { b -> forEach { b.putString(it.key, it.value) } }
    }
}
