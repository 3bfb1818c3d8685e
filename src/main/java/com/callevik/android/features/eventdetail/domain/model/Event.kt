/*
 * Represents one scheduled event with its info, organizer, ticketing, schedule, signals, discount,
 * venue and tags. It is a plain class with hand-written equals, hashCode and toString that
 * together cover all fifteen constructor properties, including the private content. Adding or
 * removing a property means updating all three methods so that equal events keep equal hashes.
 */
package com.callevik.android.features.eventdetail.domain.model

import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.language.core.time.DateTimeRange

class Event constructor(
    val seriesId: String,
    val info: EventInfo,
    private val content: EventWidgets,
    val organizer: Organizer,
    val id: String,
    val ticketing: Ticketing,
    val schedule: DateTimeRange,
    val urgencySignals: UrgencySignals,
    val eventSignal: EventSignal,
    val discount: EventDiscount,
    val url: String,
    val digitalUrl: String,
    val isPromoCode: Boolean,
    val venue: Venue,
    val tags: List<Tag>
) {
    /**
     * Returns true at once for the same reference and false for anything that is not an Event.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false

        // Compares properties in declaration order and stops at the first mismatch. The private
        // content can be read here because other is also an Event.
        if (seriesId != other.seriesId) return false
        if (info != other.info) return false
        if (content != other.content) return false
        if (organizer != other.organizer) return false
        if (id != other.id) return false
        if (ticketing != other.ticketing) return false
        if (schedule != other.schedule) return false
        if (urgencySignals != other.urgencySignals) return false
        if (eventSignal != other.eventSignal) return false
        if (discount != other.discount) return false
        if (url != other.url) return false
        if (digitalUrl != other.digitalUrl) return false
        if (isPromoCode != other.isPromoCode) return false
        if (venue != other.venue) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Folds each property's hash in the same order as equals. Each step multiplies by 31 and adds
     * the next hash. For example, if seriesId hashes to 1 and info to 2, the result after two
     * steps is 31 * (31 * 0 + 1) + 2 = 33. Int overflow wraps silently, which is harmless for
     * hashing.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + seriesId.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + organizer.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + ticketing.hashCode()
        result = 31 * result + schedule.hashCode()
        result = 31 * result + urgencySignals.hashCode()
        result = 31 * result + eventSignal.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + digitalUrl.hashCode()
        result = 31 * result + isPromoCode.hashCode()
        result = 31 * result + venue.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    /**
     * Prints every property through its own toString, including the private content.
     */
    override fun toString(): String {
        return "Event(" +
            "seriesId=$seriesId, " +
            "info=$info, " +
            "content=$content, " +
            "organizer=$organizer, " +
            "id=$id, " +
            "ticketing=$ticketing, " +
            "schedule=$schedule, " +
            "urgencySignals=$urgencySignals, " +
            "eventSignal=$eventSignal, " +
            "discount=$discount, " +
            "url=$url, " +
            "digitalUrl=$digitalUrl, " +
            "isPromoCode=$isPromoCode, " +
            "venue=$venue, " +
            "tags=$tags)"
    }
}
