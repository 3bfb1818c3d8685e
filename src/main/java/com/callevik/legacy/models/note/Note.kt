/*
 * Holds one note read from the API by Gson and carried between Android components as a Parcelable
 * through the shared GsonParcelable creator. checkProperlyExpanded rejects an attendee note that
 * arrives without an attendee id. equals, hashCode and toString all cover the same eight fields,
 * so notes with equal contents hash alike. Every field except attendeeId is lateinit, so reading
 * one that deserialization left unset throws.
 */
package com.callevik.legacy.models.note

import android.os.Parcelable
import android.text.TextUtils

import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.network.HasExpansions
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * A note that corresponds to an attendee or an order,
 * and is visible to anyone who has manager access to either the event (attendee) or order.
 */
class Note : GsonParcelable(), ApiObject, HasExpansions {

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("event_id")
    lateinit var eventId: String

    @SerializedName("order_id")
    lateinit var orderId: String

    /**
     * The only nullable field, since order and other notes may come without an attendee id.
     */
    @SerializedName("attendee_id")
    var attendeeId: String? = null

    @SerializedName("type")
    lateinit var type: Type

    @SerializedName("text")
    lateinit var text: String

    @SerializedName("created")
    lateinit var created: Date

    @SerializedName("author_name")
    lateinit var authorName: String


    override fun checkProperlyExpanded(inList: Boolean) {
        // TextUtils.isEmpty treats null and "" alike, so an attendee note fails on either; order
        // and other notes pass, and inList is ignored.
        if (type == Type.ATTENDEE && TextUtils.isEmpty(attendeeId)) {
            throw HasExpansions.ExpansionException(this, "attendee_id")
        }
    }

    override val publicObjectId: String? get() {
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Note) return false

        // Equality is by value over all eight fields, so any field added here must also be added
        // to hashCode to keep equal notes hashing alike.
        if (id != other.id) return false
        if (eventId != other.eventId) return false
        if (orderId != other.orderId) return false
        if (attendeeId != other.attendeeId) return false
        if (type != other.type) return false
        if (text != other.text) return false
        if (created != other.created) return false
        if (authorName != other.authorName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + orderId.hashCode()
        // A missing attendee id adds 0 before the next multiply instead of throwing.
        result = 31 * result + (attendeeId?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + authorName.hashCode()
        return result
    }

    override fun toString(): String {
        return "Note(id=$id, eventId=$eventId, orderId=$orderId, attendeeId=$attendeeId, type=$type, " +
            "text=$text, created=$created, authorName=$authorName)"
    }

    enum class Type {
        /**
         * Gson reads both the lowercase value and the uppercase alternate but always writes the
         * lowercase value.
         */
        @SerializedName(value = "attendee", alternate = arrayOf("ATTENDEE"))
        ATTENDEE,
        @SerializedName(value = "order", alternate = arrayOf("ORDER"))
        ORDER,
        @SerializedName(value = "other", alternate = arrayOf("OTHER"))
        OTHER
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Note> = GsonParcelable.Creator(Note::class.java)
    }
}
