package com.callevik.legacy.models.attendee

import android.os.Parcelable
import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

/**
 * Indexed on event_id so attendee lookups by event avoid a full table scan.
 */
@ApiContract
@Entity(indices = [Index("event_id")], tableName = "attendees")
data class DestinationAttendee @JvmOverloads constructor(
    /** System identifier for the attendee  */
    @ApiContract(required = true)
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey
    val attendeeId: String,

    /** First name of the attendee from their profile  */
    @Flatten("profile::first_name")
    @ColumnInfo(name = "first_name")
    val firstName: String?,

    /** Last name of the attendee from their profile  */
    @Flatten("profile::last_name")
    @ColumnInfo(name = "last_name")
    val lastName: String?,

    @Flatten("profile::email")
    @ColumnInfo(name = "email")
    val email: String?,

    @ApiContract(required = true)
    @SerializedName("event_id")
    @ColumnInfo(name = "event_id")
    val eventId: String,

    @Flatten("barcodes::0::barcode")
    @ColumnInfo(name = "barcode")
    val barcodeString: String?,

    @Flatten("barcodes::0::status")
    @ColumnInfo(name = "barcode_status")
    val barcodeStatus: String?,

    /** Name of the ticket class purchased  */
    @SerializedName("ticket_class_name")
    @ColumnInfo(name = "ticket_class_name")
    val ticketClassName: String?,

    @ApiContract(required = true)
    @SerializedName("refunded")
    @ColumnInfo(name = "refunded")
    val isRefunded: Boolean,

    @ApiContract(required = true)
    @SerializedName("cancelled")
    @ColumnInfo(name = "cancelled")
    val isCancelled: Boolean,

    @ApiContract(required = true)
    @SerializedName("checked_in")
    @ColumnInfo(name = "checked_in")
    val isCheckedIn: Boolean,

    @ApiContract(required = true)
    @SerializedName("order_id")
    @ColumnInfo(name = "order_id")
    val orderId: String,

    @Flatten("assigned_unit::description")
    @ColumnInfo(name = "assigned_unit_description")
    val assignedUnit: String?,

    @Flatten("ticket_class::free")
    @ApiContract(required = true)
    @ColumnInfo(name = "ticket_class_is_free")
    val ticketClassIsFree: Boolean,

    @Flatten("ticket_class::description")
    @ColumnInfo(name = "ticket_class_description")
    val ticketClassDescription: String?
) : GsonParcelable(), ApiObject {
    // The attendee ID doubles as the primary key, so a re-fetched attendee replaces the stored
    // row.
    override val publicObjectId: String get() = attendeeId

    /**
     * The attendee's name should be 'first name last name' but if they don't have a name, just email.
     * @return display-friendly name, or email if first/last not set, or empty
     */
    val displayName: String
        get() {
            // Worked example: first "Ann", last "Lee" gives "Ann Lee"; only first "Ann" gives
            // "Ann" after trimming; neither set falls back to email, or empty when email is null.
            val sb = StringBuilder()
            // TextUtils.isEmpty treats null and "" alike, so blank-vs-null names behave the same;
            // whitespace-only names still count as set.
            if (!TextUtils.isEmpty(firstName)) {
                sb.append(firstName).append(' ')
            }
            if (!TextUtils.isEmpty(lastName)) {
                sb.append(lastName)
            }
            // Email is used only when both name parts were empty.
            if (sb.isEmpty()) {
                sb.append(email ?: "")
            }
            // Trims the trailing space added after a first name with no last name.
            return sb.toString().trim { it <= ' ' }
        }

    /** A ticket can be refunded (or its free order cancelled) unless it is refunded or cancelled. */
    fun canBeRefunded(): Boolean = !isRefunded && !isCancelled

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable unmarshalling looks up by
         * reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(DestinationAttendee::class.java)
    }
}
