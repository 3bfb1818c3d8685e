/*
 * Models the event detail response as not yet loaded, received, or failed with a NetworkFailure.
 * It exposes lazily computed shortcuts into the received BffEvent, so callers can read them
 * without checking the subtype first. Every Boolean flag is false and every nullable accessor is
 * null unless the state is Received.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.model.BasicInfo
import com.callevik.android.features.eventdetail.domain.model.BffEvent
import com.callevik.android.features.eventdetail.domain.model.CheckoutFlow
import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.domain.model.Gallery
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.PartialLineup
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.language.core.errors.NetworkFailure

sealed class DetailBffComponent {
    data object NotLoaded : DetailBffComponent()
    /**
     * Only this state makes the derived flags true or the accessors non-null; they read through
     * info.
     */
    class Received(val info: BffEvent) : DetailBffComponent()
    class Error(val error: NetworkFailure) : DetailBffComponent()

    /**
     * Each lazy delegate is evaluated once per instance on first access and then cached. NotLoaded
     * is a data object, so its values are computed only once for the whole process.
     */
    val hasGallery by lazy {
        this is Received && info.gallery is Gallery.HasGallery
    }
    /**
     * Requires both the Received state and the availability flag. Error therefore reports not
     * degraded, just like NotLoaded.
     */
    val isDegraded by lazy {
        this is Received && info.availability.isDegraded
    }
    val isAvailable by lazy {
        this is Received && info.availability.isAvailable
    }
    val isProtected by lazy {
        this is Received && info.basicInfo.protected
    }
    /**
     * The nullable accessors below all go through takeReceivedFromBffEvent. A null result can mean
     * the state is not Received, or the field itself is null inside BffEvent.
     */
    val basicInfo: BasicInfo? by lazy {
        takeReceivedFromBffEvent()?.basicInfo
    }
    val organizer: Organizer? by lazy {
        takeReceivedFromBffEvent()?.organizer
    }
    val pricing: Pricing? by lazy {
        takeReceivedFromBffEvent()?.pricing
    }
    val venue: Venue? by lazy {
        takeReceivedFromBffEvent()?.venue
    }
    val checkoutFlow: CheckoutFlow? by lazy {
        takeReceivedFromBffEvent()?.checkoutFlow
    }
    val ticketing: Ticketing? by lazy {
        takeReceivedFromBffEvent()?.ticketing
    }
    val eventSignal: EventSignal? by lazy {
        takeReceivedFromBffEvent()?.eventSignal
    }
    private val isPromoCode: Boolean? by lazy {
        takeReceivedFromBffEvent()?.isPromoCode
    }
    val partialLineup: PartialLineup? by lazy {
        takeReceivedFromBffEvent()?.lineup
    }

    /**
     * Unlike the accessors above, this falls back to NoDiscount for NotLoaded and Error, so
     * callers always get a non-null value.
     */
    val discounts: EventDiscount by lazy {
        (this as? Received)?.info?.discounts ?: EventDiscount.NoDiscount
    }

    /**
     * Shared cast helper: it returns info for Received and null for NotLoaded and Error.
     */
    private fun takeReceivedFromBffEvent(): BffEvent? {
        return (this as? Received)?.info
    }
}
