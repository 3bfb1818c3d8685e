/*
 * Builds the checkout-preload effect from a RebrandingDetailComponent. When invoked, it reads the
 * component's ticketing and bff data, fills any gaps with defaults, and hands everything to the
 * toPreloadCheckoutCallback mapper along with the event info and analytics.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toPreloadCheckoutCallback
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.language.core.time.DateTimeRange

internal class PreloadCheckoutEffect(
    private val component: RebrandingDetailComponent,
    private val info: EventInfo,
    private val analytics: EventDetailAnalytics,
) : () -> EventDetailEffects {
    /**
     * The bff fields are read each time this runs, not when the object is built. A null venue
     * becomes Venue.ToBeAnnounced and a null organizer becomes Organizer.NoOrganizer. If basicInfo
     * is null, the range is DateTimeRange(null, null) and the series id is empty.
     */
    override fun invoke() =
        component.ticketing.toPreloadCheckoutCallback(
            info = info,
            venue = component.bff.venue ?: Venue.ToBeAnnounced,
            dateTimeRange =
                DateTimeRange(
                    start = component.bff.basicInfo?.startDate,
                    end = component.bff.basicInfo?.endDate,
                ),
            organizer = component.bff.organizer ?: Organizer.NoOrganizer,
            discounts = component.bff.discounts,
            seriesId = component.bff.basicInfo?.seriesId.orEmpty(),
            hasSeries = component.hasSeries,
            analytics = analytics,
        )
}
