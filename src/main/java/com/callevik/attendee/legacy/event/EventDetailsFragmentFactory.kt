/*
 * Builds event details screens by handing off each request to EventDetailsFragment.screenBuilder.
 * The AffiliateCode overloads first turn the code into its serialized name. The string overload
 * passes the caller's affiliate text and UTM experiment through unchanged. Also reports whether
 * the new event listing feature flag is on.
 */
package com.callevik.attendee.legacy.event

import com.callevik.android.features.eventdetails.presentation.InnerEventDetailsFragment.EventDetailsFragment
import com.callevik.attendee.legacy.common.utilities.AffiliateCode
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled

object EventDetailsFragmentFactory {

    fun isNewEventListingEnabled(): Boolean {
        // Reads the flag on every call; nothing is cached here.
        return featureFlagEnabled(SplitIoFeatureKey.ENABLE_NEW_EVENT_LISTING)
    }

    fun screenBuilder(event: DestinationEvent, affCode: AffiliateCode): ScreenBuilder {
        // Falls back to DEFAULT's serialized name when the given code has none; the !! throws if
        // DEFAULT has none either.
        val affiliate = affCode.getSerializedName()
            ?: AffiliateCode.DEFAULT.getSerializedName()!!
        return EventDetailsFragment.screenBuilder(event, affiliate)
    }

    fun screenBuilder(eventId: String, affCode: AffiliateCode): ScreenBuilder {
        val affiliate = affCode.getSerializedName()
            ?: AffiliateCode.DEFAULT.getSerializedName()!!
        return EventDetailsFragment.screenBuilder(eventId, affiliate)
    }

    fun screenBuilder(eventId: String, affCode: String, utmExperiment: String): ScreenBuilder =
        EventDetailsFragment.screenBuilder(eventId, affCode, utmExperiment)
}
