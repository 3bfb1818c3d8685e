package com.callevik.legacy.models.guestlist

import android.os.Parcelable
import android.text.TextUtils

import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.network.HasExpansions
import com.google.gson.annotations.SerializedName

/**
 * An Callevik guest list
 */
class GuestList
/**
 * Simple constructor
 *
 * @param guestListId the guest list id returned from the server
 * @param eventId the event id returned from the server
 * @param firstName first name of the list creator
 * @param lastName last name of the list creator
 * @param email email of list creator
 * @param ticketsCount count of event tickets the list is allocated
 * @param name name of the list - set by its creator
 */
(
    /**
     * stable guest list id returned from the server
     *
     */
    @SerializedName("id")
    var guestListId: String? = null, @SerializedName("event_id")
    var eventId: String? = null, @Flatten("creator_user::first_name")
    var firstName: String? = null, @Flatten("creator_user::last_name")
    var lastName: String? = null, @Flatten("creator_user::email")
    var email: String? = null, @SerializedName("tickets_count")
    var ticketsCount: Int = 0, @SerializedName("name")
    var name: String? = null
) : GsonParcelable(),
    HasExpansions,
    ApiObject {

    // Both name and event id must be non-empty. Name is checked first, so when both are missing
    // the exception names only "name". The exception carries the JSON key, not the property name.
    @Throws(HasExpansions.ExpansionException::class)
    override fun checkProperlyExpanded(inList: Boolean) {
        // TextUtils.isEmpty treats null and "" alike, so an empty name fails too.
        if (TextUtils.isEmpty(name)) {
            throw HasExpansions.ExpansionException(this, "name")
        }

        if (TextUtils.isEmpty(eventId)) {
            throw HasExpansions.ExpansionException(this, "event_id")
        }
    }

    // The guest list id is the public object id. It can be null before the server assigns one.
    override val publicObjectId: String? get() {
        return guestListId
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GuestList> = GsonParcelable.Creator(GuestList::class.java)
    }
}
