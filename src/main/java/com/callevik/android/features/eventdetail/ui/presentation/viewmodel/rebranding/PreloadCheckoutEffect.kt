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
     * Reads component state at invoke time, not construction, so values reflect the component when
     * the effect is produced.
     */
    override fun invoke(): EventDetailEffects {
        val ticketing = component.ticketing
        // Missing backend data falls back to defaults: venue to ToBeAnnounced, organizer to
        // NoOrganizer, series id to empty; start and end dates may stay null.
        return toPreloadCheckoutCallback(
            ticketing = ticketing,
            info = info,
            venue = component.bff.venue ?: Venue.ToBeAnnounced,
            dateTimeRange = DateTimeRange(component.bff.basicInfo?.startDate, component.bff.basicInfo?.endDate),
            organizer = component.bff.organizer ?: Organizer.NoOrganizer,
            discounts = component.bff.discounts,
            seriesId = component.bff.basicInfo?.seriesId.orEmpty(),
            hasSeries = component.hasSeries,
            analytics = analytics
        )
    }
}
