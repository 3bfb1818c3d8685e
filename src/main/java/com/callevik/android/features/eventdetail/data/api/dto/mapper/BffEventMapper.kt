package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.BasicInfoResponse
import com.callevik.android.features.eventdetail.data.api.dto.AgendaResponse
import com.callevik.android.features.eventdetail.data.api.dto.AvailabilityResponse
import com.callevik.android.features.eventdetail.data.api.dto.BffResponse
import com.callevik.android.features.eventdetail.data.api.dto.DiscountsResponse
import com.callevik.android.features.eventdetail.data.api.dto.FaqResponse
import com.callevik.android.features.eventdetail.data.api.dto.GalleryResponse
import com.callevik.android.features.eventdetail.data.api.dto.GoodToKnowResponse
import com.callevik.android.features.eventdetail.data.api.dto.HighlightsResponse
import com.callevik.android.features.eventdetail.data.api.dto.HostResponse
import com.callevik.android.features.eventdetail.data.api.dto.LocationTypeResponse
import com.callevik.android.features.eventdetail.data.api.dto.OrganizerDto
import com.callevik.android.features.eventdetail.data.api.dto.OverviewResponse
import com.callevik.android.features.eventdetail.data.api.dto.ParkingResponse
import com.callevik.android.features.eventdetail.data.api.dto.RefundPolicyResponse
import com.callevik.android.features.eventdetail.data.api.dto.SalesStatusDto
import com.callevik.android.features.eventdetail.data.api.dto.SlotResponse
import com.callevik.android.features.eventdetail.data.api.dto.TabResponse
import com.callevik.android.features.eventdetail.data.api.dto.VenueResponse
import com.callevik.android.features.eventdetail.domain.model.Agenda
import com.callevik.android.features.eventdetail.domain.model.Availability
import com.callevik.android.features.eventdetail.domain.model.BasicInfo
import com.callevik.android.features.eventdetail.domain.model.BffEvent
import com.callevik.android.features.eventdetail.domain.model.BffRefundPolicy
import com.callevik.android.features.eventdetail.domain.model.CheckoutFlow
import com.callevik.android.features.eventdetail.domain.model.Discount
import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.domain.model.EventDuration
import com.callevik.android.features.eventdetail.domain.model.Faq
import com.callevik.android.features.eventdetail.domain.model.Gallery
import com.callevik.android.features.eventdetail.domain.model.GoodToKnow
import com.callevik.android.features.eventdetail.domain.model.Highlights
import com.callevik.android.features.eventdetail.domain.model.Host
import com.callevik.android.features.eventdetail.domain.model.LocationType
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.Overview
import com.callevik.android.features.eventdetail.domain.model.Parking
import com.callevik.android.features.eventdetail.domain.model.PartialLineup
import com.callevik.android.features.eventdetail.domain.model.Slot
import com.callevik.android.features.eventdetail.domain.model.Track
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.language.core.booleans.orFalse
import com.callevik.android.language.core.time.DateAndTime
import com.callevik.android.language.core.time.DateTimeRange
import com.callevik.platform.models.domain.ImageResource

import java.time.LocalTime
import java.util.Currency
import java.util.Locale

import kotlin.time.Duration

/**
 * The promo-code flag is set only while the status is still ON_SALE but no tickets are reported
 * available (they are hidden behind a code). A missing availability block counts as no tickets.
 */
fun BffResponse.toDomain(): BffEvent {
    // The discounts and lineup blocks are nullable here and fall back to their "No..." variants.
    // The venue mapper gets the online flag and start from the basic info section, and pricing is
    // computed from the whole response.
    return BffEvent(
        basicInfo = info.toDomain(),
        discounts = discounts?.toDomain() ?: EventDiscount.NoDiscount,
        gallery = gallery.toDomain(),
        goodToKnow = goodToKnow.toDomain(),
        agenda = agenda.toDomain(),
        organizer = organizer.toDomain(),
        overview = overview.toDomain(),
        checkoutFlow = checkoutFlow.toDomain(),
        venue = venue.toDomain(info.isOnline.orFalse(), info.start),
        pricing = PriceMapper.fromBffResponse(this),
        availability = responseAvailability.toDomain(),
        ticketing = toTicketing(),
        eventSignal = getEventSignal(),
        isPromoCode = !ticketAvailability?.hasAvailableTickets.orFalse() &&
                info.eventSalesStatus == SalesStatusDto.ON_SALE,
        lineup = lineup?.toDomain() ?: PartialLineup.NoPartialLineup,
    )
}

private fun OrganizerDto?.toDomain(): Organizer {
    return if (this != null) {
        // A missing follower count becomes 0, but isShowingFollowers stays false in that case, so
        // a missing count can be told apart from a real zero. The type is always ORGANIZATION and
        // following is always enabled.
        Organizer.Info(
            id = this.id,
            name = this.name.orEmpty(),
            summary = this.summary.orEmpty(),
            image = this.image?.let {
                ImageResource(
                    id = it.id,
                    url = it.url,
                )
            },
            followers = this.followers ?: 0,
            events = this.events ?: 0,
            tenure = this.tenure ?: Duration.ZERO,
            followEnabled = true,
            verified = this.verified,
            badgeType = this.badgeType.orEmpty(),
            following = this.following.orFalse(),
            isShowingFollowers = this.followers != null,
            type = Organizer.Type.ORGANIZATION,
        )
    } else {
        Organizer.NoOrganizer
    }
}


internal fun VenueResponse?.toDomain(
    isOnline: Boolean,
    start: DateAndTime,
): Venue {
    // A null venue still gives a venue, with empty strings and 0.0 coordinates. Address lines are
    // joined with newlines, so ["1 Main St", "Springfield"] becomes "1 Main St\nSpringfield".
    return mapVenueToInfo(
        this?.id.orEmpty(),
        this?.name.orEmpty(),
        this?.address?.city.orEmpty(),
        this?.address?.country.orEmpty(),
        multilineDisplayAddress = this?.address?.localizedMultiLineAddressDisplay?.joinToString("\n").orEmpty(),
        latitude = this?.address?.latitude?.toDouble() ?: 0.0,
        longitude = this?.address?.longitude?.toDouble() ?: 0.0,
        region = this?.address?.region.orEmpty(),
        isOnline = isOnline,
        start = start,
    )
}

/**
 * Null or empty strings give a null end of the range. Any parse failure is caught and gives a
 * range with both ends null, so a badly formed slot time never stops the agenda from mapping.
 */
private fun createSafeTimeRange(startTimeStr: String?, endTimeStr: String?): DateTimeRange {
    return try {
        val start = startTimeStr?.takeIf { it.isNotEmpty() }?.let { LocalTime.parse(it) }
        val end = endTimeStr?.takeIf { it.isNotEmpty() }?.let { LocalTime.parse(it) }

        val startDateTime = start?.let { DateAndTime.Valid.TimeOnly(it) }
        val endDateTime = end?.let { DateAndTime.Valid.TimeOnly(it) }

        // Only compare for multi-day when both are valid TimeOnly.
        if (startDateTime != null && endDateTime != null) {
            // When the start compares after the end, the slot is read as running overnight,
            // anchored on the device's current date. For example, "22:00" to "02:00" becomes today
            // 22:00 to tomorrow 02:00.
            if (startDateTime > endDateTime) {
                val today = java.time.LocalDate.now()
                val startParsed = LocalTime.parse(startTimeStr)
                val endParsed = LocalTime.parse(endTimeStr)
                return DateTimeRange(
                    DateAndTime.Valid.WithTime(today, startParsed),
                    DateAndTime.Valid.WithTime(today.plusDays(1), endParsed),
                )
            }
            return DateTimeRange(startDateTime, endDateTime)
        }
        // Reached when one or both times are missing, so the range keeps a null end on that side.
        DateTimeRange(startDateTime, endDateTime)
    } catch (e: Exception) {
        DateTimeRange(null, null)
    }
}

internal fun AvailabilityResponse?.toDomain(): Availability {
    // A null response maps to Availability() with its default values.
    return this.takeIf { it != null }?.let {
        Availability(it.isAvailable, it.isDegraded)
    } ?: Availability()
}

internal fun GoodToKnowResponse?.toDomain(): GoodToKnow {
    return this.takeIf { it != null }?.let {
        GoodToKnow.HasGoodToKnow(
            highlights = it.highlights.toDomain(),
            refundPolicy = it.refundPolicy.toDomain(),
            faqs = it.faqs?.map {
                it.toDomain()
            }.orEmpty(),
        )
    } ?: GoodToKnow.NoGoodToKnow
}

internal fun FaqResponse.toDomain(): Faq {
    return Faq(
        question = this.question,
        answer = this.answer,
    )
}

internal fun OverviewResponse?.toDomain(): Overview {
    return this.takeIf { it != null }?.let {
        // Both URL lists are taken from the original HTML, not from the stripped markup, so every
        // tag that removeImagesVideos drops still has its URL listed here.
        Overview.HasOverview(
            html = removeImagesVideos(it.overviewHTML),
            images = extractImages(it.overviewHTML),
            videoUrls = extractVideoUrls(it.overviewHTML),
        )
    } ?: Overview.NoOverview
}

internal fun SlotResponse.toDomain(): Slot =
        Slot(
            title = this.title,
            description = this.description.orEmpty(),
            schedule = createSafeTimeRange(this.startTime, this.endTime),
            hosts = this.hosts?.map {
                it.toDomain()
            }.orEmpty(),
        )

internal fun HostResponse.toDomain(): Host =
        Host(
            name = this.name,
            image = this.image,
        )

internal fun TabResponse.toDomain(): Track =
        Track(
            title = this.title,
            slots = this.slots?.map {
                it.toDomain()
            }.orEmpty(),
        )

internal fun AgendaResponse?.toDomain(): Agenda {
    return this?.let {
        Agenda.HasAgenda(
            tracks = it.tabs?.map {
                it.toDomain()
            }.orEmpty(),
        )
    } ?: Agenda.NoAgenda
}

internal fun GalleryResponse?.toDomain(): Gallery {
    return when {
        // A gallery counts as empty only when both lists are empty. A gallery with only videos
        // still maps to HasGallery.
        this == null || (this.images.isEmpty() && this.videos.isEmpty()) -> Gallery.NoGallery
        else -> {
            Gallery.HasGallery(
                images = this.images.map {
                    ImageResource(
                        id = it.id,
                        url = if (this.videos.isEmpty()) {
                            it.landscape1080Url
                        } else {
                            it.square1080Url
                        },
                        originalUrl = it.originalUrl,
                    )
                },
                videos = this.videos.map {
                    // Null video entries become empty strings rather than being dropped, so the
                    // list keeps the same length as the response.
                    it?.url.orEmpty()
                },
            )
        }
    }
}

internal fun DiscountsResponse.toDomain(): EventDiscount {
    // Discounts are added in a fixed order: BOGO, then early bird, then at most one open discount.
    val discounts: MutableList<Discount> = mutableListOf()
    if (this.hasBogoTickets) {
        discounts.add(Discount.BogoDiscount)
    }
    if (this.hasEarlyBirdTickets) {
        discounts.add(Discount.EarlyBirdDiscount)
    }
    // An amount discount is kept in hundredths, so 5 becomes 500. The currency falls back to the
    // currency of the default locale, and is left empty when that locale has no country or no
    // currency.
    this.openDiscount?.takeIf { it.amountOff != null }?.let {
        discounts.add(
            Discount.OpenDiscount.AmountOff(
                amount = it.amountOff!!.times(100),
                currency = it.currency
                    ?: runCatching { Currency.getInstance(Locale.getDefault())?.currencyCode }
                        .getOrNull().orEmpty(),
                code = it.code.orEmpty(),
            ),
        )
    }
    // A percentage discount is only used when no amount discount is set
    this.openDiscount?.takeIf { it.amountOff == null && it.percentOff != null }?.let {
        discounts.add(
            Discount.OpenDiscount.PercentOff(
                amount = it.percentOff!!,
                code = it.code.orEmpty(),
            ),
        )
    }

    // With every flag false and no usable open discount, the list is empty and maps to NoDiscount.
    return discounts.takeIf { it.isNotEmpty() }?.let {
        EventDiscount.HasDiscount(discounts = it)
    } ?: EventDiscount.NoDiscount
}

internal fun BasicInfoResponse.toDomain(): BasicInfo {
    // The duration, owner, category and place are fixed placeholders here: the basic info response
    // does not carry them.
    return BasicInfo(
        id = this.id,
        title = this.name,
        summary = this.summary.orEmpty(),
        url = this.url.orEmpty(),
        ticketsUrl = this.ticketsUrl.orEmpty(),
        false,
        online = this.isOnline.orFalse(),
        protected = this.isProtectedEvent.orFalse(),
        status = this.status.toDomain(),
        duration = Duration.ZERO,
        listed = this.isListed.orFalse(),
        ownerId = "",
        category = "",
        subcategory = "",
        placeId = null,
        refundPolicy = this.refundPolicy.toDomain(),
        ageRestriction = this.ageRestriction.toDomain(),
        seriesId = this.seriesId.orEmpty(),
        startDate = this.start,
        endDate = this.end,
    )
}

internal fun RefundPolicyResponse?.toDomain(): BffRefundPolicy {
    // A null refund policy maps to NoPolicy. A present one is copied field by field, with its
    // policy type mapped by its own mapper.
    return this.takeIf { it != null }?.let {
        BffRefundPolicy.HasPolicy(
            policyType = it.policyType.toDomain(),
            isRefundAllowed = it.isRefundAllowed,
            validDays = it.validDays,
            isRefundRequestOrganizer = it.refundRequestOrganizer,
        )
    } ?: BffRefundPolicy.NoPolicy
}

internal fun HighlightsResponse.toDomain(): Highlights {
    return Highlights(
        ageRestriction = this.ageRestriction.toDomain(),
        parking = this.parking.toDomain(),
        doorOpen = this.doors ?: DateAndTime.Invalid,
        nextSession = this.nextSession ?: DateAndTime.Invalid,
        locationType = this.locationType.toDomain(),
        duration = this.duration.toDomain(),
    )
}

private fun Duration?.toDomain(): EventDuration {
    // A duration is kept only when its whole minutes are above zero. For example, 45 seconds
    // rounds down to 0 minutes and gives Unknown, 90 minutes gives Known, and null or negative
    // durations give Unknown.
    return this.takeIf { it?.inWholeMinutes?.let { minutes -> minutes > 0 } ?: false }?.let {
        EventDuration.Known(duration = it)
    } ?: EventDuration.Unknown
}

internal fun ParkingResponse?.toDomain(): Parking {
    // Null, or any value not listed here, maps to MISSING.
    return when (this) {
        ParkingResponse.FREE -> Parking.FREE
        ParkingResponse.PAID -> Parking.PAID
        ParkingResponse.NO -> Parking.NO
        else -> Parking.MISSING
    }
}

internal fun LocationTypeResponse?.toDomain(): LocationType {
    // Null, or any value other than the two listed, maps to ONLINE, so a missing location type is
    // shown as an online event.
    return when (this) {
        LocationTypeResponse.TO_BE_ANNOUNCED -> LocationType.TO_BE_ANNOUNCED
        LocationTypeResponse.IN_PERSON -> LocationType.IN_PERSON
        else -> LocationType.ONLINE
    }
}

// Regular expressions for HTML parsing
private fun extractImages(html: String): List<String> {
    // Captures the quoted src value of each img tag, for example <img class="a" src='x.png'>
    // yields x.png. The match is case-sensitive and needs at least one character between "img" and
    // "src". A tag ends at its first ">".
    val imgRegex = "<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>".toRegex()
    return imgRegex.findAll(html).map { it.groupValues[1] }.toList()
}

private fun extractVideoUrls(html: String): List<String> {
    // Only iframe sources are captured, with the same quoting and case rules as the image pattern.
    val videoRegex = "<iframe[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>".toRegex()
    return videoRegex.findAll(html).map { it.groupValues[1] }.toList()
}

/**
 * Uses the same two patterns as the extractors, so it removes exactly the opening tags whose URLs
 * were collected. A closing </iframe> and any text between the tags stay in the markup.
 */
private fun removeImagesVideos(html: String): String {
    var cleanHtml = html

    // Remove img tags
    cleanHtml = cleanHtml.replace("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>".toRegex(), "")

    // Remove iframe tags
    cleanHtml = cleanHtml.replace("<iframe[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>".toRegex(), "")

    return cleanHtml
}

/**
 * The match is exact and case-sensitive, so null or any other spelling maps to OTHER.
 */
internal fun String?.toDomain(): CheckoutFlow = when (this) {
    "widget" -> CheckoutFlow.WIDGET
    "external" -> CheckoutFlow.EXTERNAL
    else -> CheckoutFlow.OTHER
}
