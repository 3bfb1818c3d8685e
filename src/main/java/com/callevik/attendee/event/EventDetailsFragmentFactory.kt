/*
 * Chooses which event-details screen to build. Each screenBuilder overload reads the
 * ENABLE_NEW_EVENT_LISTING flag at call time. When the flag is on, it delegates to the
 * eventdetails feature's EventDetailsFragment; when it is off, it delegates to the
 * EventDetailsFragment in this package.
 */
package com.callevik.attendee.event

import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled

object EventDetailsFragmentFactory {
    /**
     * The flag is read again on every call, so the chosen screen can change between calls.
     */
    fun isNewEventListingEnabled(): Boolean {
        return featureFlagEnabled(SplitIoFeatureKey.ENABLE_NEW_EVENT_LISTING)
    }

    fun screenBuilder(event: DestinationEvent, affCode: AffiliateCode): ScreenBuilder {
        return if (isNewEventListingEnabled()) {
            // The new fragment takes the affiliate code's serialized name as a string. If affCode
            // has none, AffiliateCode.DEFAULT's name is used instead, and the !! throws a
            // NullPointerException if DEFAULT also has none.
            com.callevik.android.features.eventdetails.presentation.EventDetailsFragment.screenBuilder(
                event,
                getSerializedName(affCode) ?: getSerializedName(AffiliateCode.DEFAULT)!!,
            )
        } else {
            EventDetailsFragment.screenBuilder(event, affCode)
        }
    }

    /**
     * Takes an event ID instead of a DestinationEvent, with the same flag check and affiliate-code
     * fallback.
     */
    fun screenBuilder(eventId: String, affCode: AffiliateCode): ScreenBuilder {
        return if (isNewEventListingEnabled()) {
            com.callevik.android.features.eventdetails.presentation.EventDetailsFragment.screenBuilder(
                eventId,
                getSerializedName(affCode) ?: getSerializedName(AffiliateCode.DEFAULT)!!,
            )
        } else {
            EventDetailsFragment.screenBuilder(eventId, affCode)
        }
    }
}
