/*
 * Decides whether an event's tickets can be shown as on sale, and compares pairs of prices. It
 * does this with Pair and Triple extensions. Both Triple mappers check their cases in the same
 * fixed order, and the first match wins. A true third flag always yields Available, before any
 * sales status is read.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.EventSalesStatusDto
import com.callevik.android.features.eventdetail.data.api.dto.PriceDto
import com.callevik.android.features.eventdetail.data.api.dto.SalesStatusDto
import com.callevik.android.features.eventdetail.data.api.dto.TicketAvailabilityDto
import com.callevik.android.features.eventdetail.data.api.dto.TicketAvailabilityResponse
import com.callevik.android.features.eventdetail.data.api.dto.isSoldOut
import com.callevik.android.features.eventdetail.domain.model.TicketingStatus
import com.callevik.android.language.core.booleans.orFalse

/**
 * True only when both prices are present and have equal values, so (null, null) gives false.
 */
val Pair<PriceDto?, PriceDto?>.areTheSame: Boolean
    get() = first?.value == second?.value && first != null && second != null

/**
 * Also false when either price is null, so a missing price counts as neither the same nor
 * different.
 */
val Pair<PriceDto?, PriceDto?>.areDifferent: Boolean
    get() = first?.value != second?.value && first != null && second != null

internal fun Triple<TicketAvailabilityDto?, EventSalesStatusDto?, Boolean>.toTicketingStatus(): TicketingStatus =
    when {
        third -> TicketingStatus.Available
        second?.salesStatus == SalesStatusDto.UNAVAILABLE -> TicketingStatus.NotAvailable.Unavailable
        // isSoldOut is called on the nullable status, so this branch is reached even when no
        // status DTO exists.
        second.isSoldOut -> TicketingStatus.NotAvailable.SoldOut
        second?.salesStatus == SalesStatusDto.SALES_ENDED -> TicketingStatus.NotAvailable.SalesEnded
        // The event is on sale, but availability is missing or not true, so tickets are hidden
        // rather than reported sold out.
        first?.hasAvailableTickets != true && second?.salesStatus == SalesStatusDto.ON_SALE ->
            TicketingStatus.NotAvailable.Hidden
        else -> TicketingStatus.Available
    }

/**
 * Takes the same steps as toTicketingStatus, but reads a bare SalesStatusDto and takes the
 * sold-out flag from the availability response.
 */
internal fun Triple<TicketAvailabilityResponse?, SalesStatusDto?, Boolean>.toBFFTicketingStatus(): TicketingStatus =
    when {
        third -> TicketingStatus.Available
        second == SalesStatusDto.UNAVAILABLE -> TicketingStatus.NotAvailable.Unavailable
        // The nullable sold-out result goes through orFalse so that the when branch gets a plain
        // Boolean.
        first?.isSoldOut.orFalse() -> TicketingStatus.NotAvailable.SoldOut
        second == SalesStatusDto.SALES_ENDED -> TicketingStatus.NotAvailable.SalesEnded
        first?.hasAvailableTickets != true && second == SalesStatusDto.ON_SALE ->
            TicketingStatus.NotAvailable.Hidden
        else -> TicketingStatus.Available
    }
