/*
 * Describes an event's sales state along with optional message fields. Each property uses the same
 * snake_case name for its Room column and its Gson JSON key, so one instance can be read from a
 * response and also stored as columns. Each nested enum maps lowercase JSON strings to its
 * constants through @SerializedName.
 */
package com.callevik.legacy.models.destination

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName

class EventSalesStatus(
    @ColumnInfo(name = "default_message")
    @SerializedName("default_message")
    val defaultMessage: String?,

    @ColumnInfo(name = "sales_status")
    @SerializedName("sales_status")
    val salesStatus: SalesStatus,

    @ColumnInfo(name = "message")
    @SerializedName("message")
    val message: String?,

    @ColumnInfo(name = "message_code")
    @SerializedName("message_code")
    val messageCode: MessageCode?,

    @ColumnInfo(name = "message_type")
    @SerializedName("message_type")
    val messageType: MessageType?
) {
    /**
     * Values are matched by exact string, so "sold_out" becomes SOLD_OUT.
     */
    enum class SalesStatus {
        @SerializedName("on_sale") ON_SALE,
        @SerializedName("not_yet_on_sale") NOT_YET_ON_SALE,
        @SerializedName("sales_ended") SALES_ENDED,
        @SerializedName("sold_out") SOLD_OUT,
        @SerializedName("unavailable") UNAVAILABLE
    }

    /**
     * These JSON values keep their tickets_ or event_ prefix, unlike the SalesStatus values.
     */
    enum class MessageCode {
        @SerializedName("tickets_not_yet_on_sale") TICKETS_NOT_YET_ON_SALE,
        @SerializedName("tickets_with_sales_ended") TICKETS_WITH_SALES_ENDED,
        @SerializedName("tickets_sold_out") TICKETS_SOLD_OUT,
        @SerializedName("tickets_unavailable") TICKETS_UNAVAILABLE,
        @SerializedName("tickets_at_the_door") TICKETS_AT_THE_DOOR,
        @SerializedName("event_cancelled") EVENT_CANCELLED,
        @SerializedName("event_postponed") EVENT_POSTPONED
    }

    /**
     * Repeats all seven MessageCode values under the same JSON strings and adds "free" and
     * "tickets".
     */
    enum class MessageCodeSignal {
        @SerializedName("free") FREE,
        @SerializedName("tickets_with_sales_ended") TICKETS_WITH_SALES_ENDED,
        @SerializedName("tickets_sold_out") TICKETS_SOLD_OUT,
        @SerializedName("event_cancelled") EVENT_CANCELLED,
        @SerializedName("event_postponed") EVENT_POSTPONED,
        @SerializedName("tickets") TICKETS,
        @SerializedName("tickets_unavailable") TICKETS_UNAVAILABLE,
        @SerializedName("tickets_at_the_door") TICKETS_AT_THE_DOOR,
        @SerializedName("tickets_not_yet_on_sale") TICKETS_NOT_YET_ON_SALE
    }

    enum class MessageType {
        @SerializedName("default") DEFAULT,
        @SerializedName("canonical") CANONICAL,
        @SerializedName("custom") CUSTOM
    }
}
