/*
 * Gson model of an organizer-API event whose name, start and end fields carry Flatten paths such
 * as start::local instead of SerializedName. toDestinationEvent converts it to the destination
 * API's DestinationEvent. It splits the local start and end date-times into separate date and time
 * strings and fills the fields this API does not send with fixed values.
 */
package com.callevik.legacy.models.destination

import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.profile.DestinationProfile
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * An event as the organizer API (v3) gives it, for example in a creator collection's event list.
 */
data class EventDTO(
    @SerializedName("id")
    val destinationId: String,
    @Flatten("name::text")
    val name: String?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("logo")
    val logo: ImageResource?,
    @Flatten("start::local")
    val startLocal: String?,
    @Flatten("start::timezone")
    val timezone: String?,
    @Flatten("end::local")
    val endLocal: String?,
    @SerializedName("online_event")
    val onlineEvent: Boolean,
    @SerializedName("status")
    val status: EventLiveStatus?,
    @SerializedName("organizer")
    val organizer: DestinationProfile?,
    @SerializedName("venue")
    val venue: DestinationVenue?,
) {
    /** The time_filter of an event list. */
    enum class Status {
        /**
         * Gson reads and writes each constant by its SerializedName, so the JSON string
         * current_future maps to CURRENT_FUTURE.
         */
        @SerializedName("current_future")
        CURRENT_FUTURE,

        @SerializedName("past")
        PAST,

        @SerializedName("all")
        ALL,
    }

    /**
     * The same event as the destination API's DestinationEvent; throws ParseException when a start
     * or end is not a local date-time ("yyyy-MM-dd'T'HH:mm:ss").
     */
    @Throws(ParseException::class)
    fun toDestinationEvent(): DestinationEvent {
        // SimpleDateFormat is not thread-safe, so new formatters are made on each call instead of
        // being shared. Locale.US keeps the digits ASCII whatever the device locale is.
        val local = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Parsing and formatting use the same default time zone, so the wall-clock values carry
        // over as they are. For example, a time part of T19:30:45 gives startTime 19:30, and the
        // seconds are dropped.
        val time = SimpleDateFormat("HH:mm", Locale.US)
        // A missing start throws the same ParseException as a malformed one (error offset 0), so
        // callers handle a single failure case.
        val start = local.parse(startLocal ?: throw ParseException("no start", 0))
        // An absent end leaves endDate and endTime null, but an end that is present and malformed
        // still throws.
        val end = endLocal?.let { local.parse(it) }
        // Values this API does not supply are fixed: availability bounds are null but the event is
        // not sold out, it is listed, not saved and not part of a series, and callevikId repeats
        // destinationId.
        return DestinationEvent(
            destinationId = destinationId,
            ticketAvailabilityMinimum = null,
            ticketAvailabilityMaximum = null,
            ticketAvailabilityIsSoldOut = false,
            ticketAvailabilityHasAvailableTickets = true,
            isTicketAvailabilityFree = false,
            hasPassword = false,
            name = name.orEmpty(),
            url = url.orEmpty(),
            summary = summary,
            image = logo,
            callevikId = destinationId,
            startDate = date.format(start),
            startTime = time.format(start),
            endDate = end?.let { date.format(it) },
            endTime = end?.let { time.format(it) },
            timeZone = timezone.orEmpty(),
            organizer = organizer,
            venue = venue,
            savedByYou = false,
            seriesEvent = null,
            seriesId = null,
            numChildren = 0,
            isOnlineEvent = onlineEvent,
            buyTicketsUrl = null,
            ticketsBy = "Callevik", // organizer-API events are ticketed here; tickets_by is a destination-API field
            refundPolicy = null,
            presentedBy = null,
            ageRestriction = null,
            checkoutFlow = null,
            facebookAttending = null,
            hideStartDate = false,
            hideEndDate = false,
            status = status,
            salesStatus = null,
            digitalContentURL = null,
            isListed = true,
            userId = null,
            tags = null,
            rating = null,
            urgencySignals = null,
            openDiscount = null,
        )
    }
}
