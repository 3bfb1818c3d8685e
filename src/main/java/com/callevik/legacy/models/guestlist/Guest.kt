package com.callevik.legacy.models.guestlist

import android.os.Parcelable

import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.network.HasExpansions
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * A guest of an event
 */
class Guest
/**
 * Simple constructor
 *
 * @param guestId stable guest id returned from the server
 * @param guestListId stable guest list id returned from the server
 * @param ticketCount count of tickets allocated to the guest
 * @param ticketCheckinCount count of tickets that have been checked in
 * @param created time when guest was created
 * @param guestList access to the associated guest list
 * @param isArrivalNotificationEnabled this guest's arrival notification enabled status
 */
(
    /**
     * stable guest id returned from the server
     *
     */
    @SerializedName("id")
    var guestId: String? = null, @SerializedName("guestlist_id")
    var guestListId: String? = null, @SerializedName("tickets_count")
    var ticketCount: Int = 0, @SerializedName("tickets_checked_in_count")
    var ticketCheckinCount: Int = 0, @SerializedName("created")
    var created: Date = Date(), @SerializedName("guestlist")
    var guestList: GuestList? = null, @SerializedName("arrival_notification_enabled")
    var isArrivalNotificationEnabled: Boolean = false, @SerializedName("first_name")
    var firstName: String? = null, @SerializedName("last_name")
    var lastName: String? = null, @SerializedName("email")
    var email: String? = null, @SerializedName("invited_by")
    var invitedBy: String? = null
) : GsonParcelable(),
    HasExpansions,
    ApiObject {

    // A guest with no nested guest list passes. An attached list is checked with inList = true, as
    // if it came inside a list.
    @Throws(HasExpansions.ExpansionException::class)
    override fun checkProperlyExpanded(inList: Boolean) {
        if (guestList != null) {
            guestList!!.checkProperlyExpanded(true)
        }
    }

    // The guest id is the public object id. It stays null until a server response fills it.
    override val publicObjectId: String? get() {
        return guestId
    }

    companion object {

        /**
         * Parcelling goes through GsonParcelable, so only the Gson-mapped constructor properties
         * make the round trip.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Guest> = GsonParcelable.Creator(Guest::class.java)
    }
}
