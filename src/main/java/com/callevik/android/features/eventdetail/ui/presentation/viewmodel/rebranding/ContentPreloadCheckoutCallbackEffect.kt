/*
 * Builds a preload-checkout effect by feeding event info, venue, analytics and data from
 * RebrandingDetailComponent into the toPreloadCheckoutCallback mapper on the component's ticketing
 * data.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toPreloadCheckoutCallback
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.language.core.time.DateTimeRange

/**
 * Lambda for preloading the checkout callback.
 */
internal class ContentPreloadCheckoutCallbackEffect(
    private val component: RebrandingDetailComponent,
    private val info: EventInfo,
    private val venue: Venue,
    private val analytics: EventDetailAnalytics
) : () -> EventDetailEffects {

    /**
     * Values are read from component at invoke time, not at construction. When bff.basicInfo is
     * null, start and end dates are both null and seriesId falls back to an empty string; a
     * missing organizer becomes Organizer.NoOrganizer; hasSeries becomes isSeriesParent.
     */
    override fun invoke(): EventDetailEffects =
        component.ticketing.toPreloadCheckoutCallback(
            eventInfo = info,
            venue = venue,
            eventDateTimeRange = DateTimeRange(
                startDate = component.bff.basicInfo?.startDate,
                endDate = component.bff.basicInfo?.endDate
            ),
            organizer = component.bff.organizer ?: Organizer.NoOrganizer,
            additionalTickets = component.bff.discounts,
            seriesId = component.bff.basicInfo?.seriesId ?: "",
            isSeriesParent = component.hasSeries,
            analytics = analytics
        )
}
