package com.callevik.android.features.eventdetail.data.api.dto.mapper

import androidx.annotation.VisibleForTesting
import com.callevik.android.features.eventdetail.data.api.dto.AgendaResponse
import com.callevik.android.features.eventdetail.data.api.dto.BFFResponse
import com.callevik.android.features.eventdetail.data.api.dto.DiscountsResponse
import com.callevik.android.features.eventdetail.data.api.dto.FaqResponse
import com.callevik.android.features.eventdetail.data.api.dto.GalleryResponse
import com.callevik.android.features.eventdetail.data.api.dto.GoodToKnowResponse
import com.callevik.android.features.eventdetail.data.api.dto.HighlightsResponse
import com.callevik.android.features.eventdetail.data.api.dto.HostResponse
import com.callevik.android.features.eventdetail.data.api.dto.LocationTypeResponse
import com.callevik.android.features.eventdetail.data.api.dto.ParkingResponse
import com.callevik.android.features.eventdetail.data.api.dto.RefundPolicyResponse
import com.callevik.android.features.eventdetail.data.api.dto.SlotResponse
import com.callevik.android.features.eventdetail.data.api.dto.TabResponse
import com.callevik.android.features.eventdetail.domain.model.Agenda
import com.callevik.android.features.eventdetail.domain.model.Discount
import com.callevik.android.features.eventdetail.domain.model.EventBff
import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.domain.model.Faq
import com.callevik.android.features.eventdetail.domain.model.Gallery
import com.callevik.android.features.eventdetail.domain.model.GoodToKnow
import com.callevik.android.features.eventdetail.domain.model.Highlights
import com.callevik.android.features.eventdetail.domain.model.Host
import com.callevik.android.features.eventdetail.domain.model.LocationType
import com.callevik.android.features.eventdetail.domain.model.Parking
import com.callevik.android.features.eventdetail.domain.model.RefundPolicyBFF
import com.callevik.android.features.eventdetail.domain.model.Slot
import com.callevik.android.features.eventdetail.domain.model.Track
import com.callevik.platform.models.domain.ImageResource
import java.util.Currency
import java.util.Locale

internal fun BFFResponse.toDomain(): EventBff =
    EventBff.Info(
        discount = discounts.toDomain(),
        gallery = gallery.toDomain(),
        goodToKnow = goodToKnow.toDomain(),
        agenda = agenda.toDomain(),
    )

@VisibleForTesting
internal fun GalleryResponse?.toDomain() = this?.let {
    // Images use the square 1080 URL as the display url and keep the original URL alongside it.
    Gallery.HasGallery(
        images = it.images.map { image ->
            ImageResource(
                id = image.id,
                url = image.square1080Url,
                originalUrl = image.originalUrl,
            )
        },
        videos = it.videos.map { video ->
            video?.url ?: ""
        },
    )
} ?: Gallery.NoGallery

@VisibleForTesting
internal fun DiscountsResponse.toDomain(): EventDiscount {
    // Discounts are collected in a fixed order: BOGO, then early bird, then at most one open
    // discount.
    val discounts = mutableListOf<Discount>()
    if (hasBogoTickets) {
        discounts.add(Discount.BogoDiscount)
    }
    if (hasEarlyBirdTickets) {
        discounts.add(Discount.EarlyBirdDiscount)
    }
    // A non-null amountOff wins, and the run branch reads percentOff only when amountOff (or
    // openDiscount itself) is null, so both can never be emitted together.
    openDiscount?.amountOff?.let {
        // The amount goes through toInt and is then multiplied by 100, so 12 becomes 1200.
        discounts.add(
            Discount.OpenDiscount.AmountOff(
                amountOff = it.toInt() * 100,
                currency = openDiscount.currency
                    ?: runCatching { Currency.getInstance(Locale.getDefault())?.currencyCode }
                        .getOrNull().orEmpty(),
                code = openDiscount.code,
            ),
        )
    } ?: run {
        openDiscount?.percentOff?.let {
            discounts.add(
                Discount.OpenDiscount.PercentOff(
                    percentOff = it.toInt(),
                    code = openDiscount.code,
                ),
            )
        }
    }
    // An empty list maps to NoDiscount, so HasDiscount always carries at least one entry.
    return if (discounts.isEmpty()) {
        EventDiscount.NoDiscount
    } else {
        EventDiscount.HasDiscount(discounts)
    }
}

@VisibleForTesting
internal fun GoodToKnowResponse?.toDomain(): GoodToKnow {
    return this?.let {
        GoodToKnow.HasGoodToKnow(
            highlights = it.highlights.toDomain(),
            policyBFF = it.refundPolicy.toDomain(),
            faqs = it.faqs?.map { it.toDomain() }
                ?: listOf(),
        )
    } ?: GoodToKnow.NoGoodToKnow
}

/**
 * Unlike the other sections, a missing agenda stays null instead of becoming an empty variant, and
 * tabs keep their response order.
 */
internal fun AgendaResponse?.toDomain() =
    this?.let { response ->
        Agenda(
            response.tabs.map {
                it.toDomain()
            },
        )
    }

/**
 * Track and Slot are built with positional arguments, so this argument order must match their
 * constructors.
 */
internal fun TabResponse.toDomain() =
    Track(title, slots.map { it.toDomain() })

internal fun SlotResponse.toDomain() =
    Slot(title, description, startTime, endTime, hosts.map { it.toDomain() })

internal fun HostResponse.toDomain() =
    Host(
        name = name,
        image = image,
    )

internal fun HighlightsResponse.toDomain() =
    Highlights(
        ageRestriction = ageRestriction.toDomain(),
        parking = parking.toDomain(),
        doorOpenFormatted = doorOpenFormatted,
        locationType = locationType.toDomain(),
        durationInMinutes = durationInMinutes,
    )

/**
 * The response's validDays value is passed through as noRefundBeforeDays.
 */
internal fun RefundPolicyResponse?.toDomain() = this?.let { response ->
    RefundPolicyBFF.HasPolicy(
        type = response.policyType.toDomain(),
        refundAllowed = response.isRefundAllowed,
        noRefundBeforeDays = response.validDays,
        contactMessage = response.refundRequestOrganizer,
    )
} ?: RefundPolicyBFF.NoPolicy

internal fun FaqResponse.toDomain() = Faq(
    question = question,
    answer = answer,
)

/**
 * This when covers null and every constant, so adding a constant to the enum breaks the build
 * until it is mapped here. Both null and UNKNOWN fall back to ONLINE.
 */
internal fun LocationTypeResponse?.toDomain() = when (this) {
    LocationTypeResponse.TO_BE_ANNOUNCED -> LocationType.TO_BE_ANNOUNCED
    LocationTypeResponse.IN_PERSON -> LocationType.IN_PERSON
    LocationTypeResponse.ONLINE -> LocationType.ONLINE
    null -> LocationType.ONLINE
    LocationTypeResponse.UNKNOWN -> LocationType.ONLINE
}

/**
 * Unlike location type, null and UNKNOWN parking both give null, so callers get a nullable
 * Parking.
 */
internal fun ParkingResponse?.toDomain() = when (this) {
    ParkingResponse.FREE -> Parking.FREE
    ParkingResponse.PAID -> Parking.PAID
    ParkingResponse.NO -> Parking.NO
    null -> null
    ParkingResponse.UNKNOWN -> null
}
