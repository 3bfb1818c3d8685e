/*
 * Holds one event read from JSON, with each property bound to the key in its @Json annotation and
 * nullable types marking values that may be null.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EventDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: TextDto,
    @Json(name = "url")
    val url: String,
    @Json(name = "summary")
    val summary: String?,
    @Json(name = "is_free")
    val free: Boolean,
    @Json(name = "logo")
    val image: ImageDto?,
    @Json(name = "start")
    val startDate: DateDto,
    @Json(name = "end")
    val endDate: DateDto?,
    @Json(name = "online_event")
    val online: Boolean?,
    @Json(name = "organizer")
    val organizer: OrganizerDto?,
    @Json(name = "venue")
    val venue: VenueDto?,
    @Json(name = "refund_policy")
    val refundPolicy: RefundPolicyDto,
    @Json(name = "has_digital_content")
    val digitalContent: DigitalContentDto,
) {
    /**
     * Two events are equal when their ids match, even if name, dates or other fields differ, so
     * sets and maps keep one entry per id; hashCode uses id alone to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventDto

        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
