/*
 * Models an event as returned by the API. Gson maps most properties to JSON keys through
 * SerializedName, while Flatten annotations name nested key paths joined by "::", such as
 * "name::text" for textName. The class is Parcelable through GsonParcelable and the static
 * CREATOR. It implements ApiObject by exposing eventId as publicObjectId. Status arrives in the
 * private, nullable statusInternal and is read through status, which falls back to OTHER, and the
 * nested Status enum lists the accepted wire strings.
 */
package com.callevik.legacy.models.event

import android.os.Parcelable

import androidx.room.ColumnInfo

import com.callevik.legacy.models.checkout.CheckoutSettings
import com.callevik.legacy.models.common.AgeRestriction
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.common.RefundPolicyType
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.organizer.OrganizerProfile
import com.callevik.legacy.models.utilities.ApiContract
import com.callevik.legacy.models.venue.Venue
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/**
 * ApiContract(required = true) pairs with the Kotlin types: every property marked required is
 * declared non-null (eventId, start, capacity, totalSales), and every unmarked one is nullable
 * (venue, password, refundPolicy), so a new property should keep that pairing. Sales figures come
 * from Flatten paths under sales_data_with_null and refund counts from pending_refund_requests.
 * The three music_properties fields also carry explicit Room column names prefixed
 * music_properties_.
 */
@ApiContract
data class Event(
        @ApiContract(required = true) @SerializedName("id") val eventId: String,
        @ApiContract(required = true) @SerializedName("organization_id") val organizationId: String,
        @ApiContract(required = true) @SerializedName("resource_uri") val resourceUri: String,
        @ApiContract(required = true) @SerializedName("created") val created: Date,
        @SerializedName("status") private val statusInternal: Status?,
        @Flatten("name::text") val textName: String?,
        @Flatten("summary") val textDescription: String?,
        @ApiContract(required = true) @SerializedName("url") val eventUrl: String,
        @SerializedName("logo") val logo: ImageResource?,
        @ApiContract(required = true) @SerializedName("start") val start: Calendar,
        @ApiContract(required = true) @SerializedName("end") val end: Calendar,
        @ApiContract(required = true) @SerializedName("organizer") val organizer: OrganizerProfile,
        @SerializedName("venue") val venue: Venue?,
        @SerializedName("category_id") val categoryId: String?,
        @SerializedName("format_id") val formatId: String?,
        @ApiContract(required = true) @SerializedName("currency") val currency: String,
        @ApiContract(required = true) @SerializedName("is_free") val isFree: Boolean,
        @ApiContract(required = true) @SerializedName("online_event") val onlineEvent: Boolean,
        @ApiContract(required = true) @SerializedName("listed") val isListed: Boolean,
        @SerializedName("password") val password: String?,
        @ApiContract(required = true) @SerializedName("invite_only") val isInviteOnly: Boolean,
        @SerializedName("series_id") val seriesId: String?,
        @ApiContract(required = true) @SerializedName("is_series") val isSeries: Boolean,
        @ApiContract(required = true) @SerializedName("is_series_parent") val isSeriesParent: Boolean,
        @ApiContract(required = true) @SerializedName("is_reserved_seating") val isReservedSeating: Boolean,
        @ApiContract(required = true) @Flatten("mobile_display::has_structured_content") val hasStructuredContent: Boolean,
        @ApiContract(required = true) @SerializedName("capacity") val capacity: Int,
        @ApiContract(required = true) @SerializedName("capacity_is_custom") val capacityIsCustom: Boolean,
        val displaySettings: DisplaySettings?,
        val editDescription: MobileEditDescription?,
        @SerializedName("checkout_settings") val checkoutSettings: List<CheckoutSettings>?,
        @ApiContract(required = true) @SerializedName("hide_start_date") val hideStartDate: Boolean,
        @ApiContract(required = true) @SerializedName("hide_end_date") val hideEndDate: Boolean,
        @Flatten("pending_refund_requests::quantity") @ApiContract(required = true) val pendingRefundRequests: Int,
        @Flatten("refund_policy::refund_policy") val refundPolicy: RefundPolicyType?,
        @Flatten("sales_data_with_null::gross") private val grossSales: BigDecimal?,
        @Flatten("sales_data_with_null::net") private val netSales: BigDecimal?,
        @Flatten("sales_data_with_null::total_ticket_sales") @ApiContract(required = true) val totalSales: Int,
        @Flatten("sales_data_with_null::max_possible_ticket_sales") @ApiContract(required = true) val maxSales: Int,
        @Flatten("music_properties::presented_by") @ColumnInfo(name = "music_properties_presented_by") val presentedBy: String?,
        @Flatten("music_properties::door_time") @ColumnInfo(name = "music_properties_door_time") val doorTime: Date?,
        @Flatten("music_properties::age_restriction") @ColumnInfo(name = "music_properties_age_restriction") val ageRestriction: AgeRestriction?,
        @Flatten("listing_properties::seatmap_thumbnail_url") val seatmapThumbnailUrl: String?,
) : GsonParcelable(), ApiObject {

	// Satisfies ApiObject with the event id; the interface type allows null, but eventId itself is
	// declared as a non-null String.
	override val publicObjectId: String? get() {
		return eventId
	}

	// A status missing from the payload, or one the enum does not name, reads as OTHER.
	val status: Status get() = statusInternal ?: Status.OTHER

	// Each named constant is matched from a lowercase wire string through SerializedName, so
	// "live" reads as LIVE and "canceled" as CANCELED.
	enum class Status {
		@SerializedName("draft")
		DRAFT,

		@SerializedName("canceled")
		CANCELED,

		@SerializedName("live")
		LIVE,

		@SerializedName("started")
		STARTED,

		@SerializedName("ended")
		ENDED,

		@SerializedName("completed")
		COMPLETED,

		@SerializedName("deleted")
		DELETED,

		/**
		 * Has no SerializedName of its own; the status getter returns it whenever statusInternal
		 * is null.
		 */
		OTHER
	}

	// JvmField turns CREATOR into a static field on Event, which is where Android's Parcelable
	// machinery looks for a creator. The creator is built from Event::class.java.
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(Event::class.java)
	}
}
