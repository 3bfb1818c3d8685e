/*
 * Holds the answer data for one survey question, read and written by Gson. It keeps the question
 * and attendee ids, a required flag, and typed answer values: text, a date, a yes/no value, an
 * address, a string list, basic contact data and a shipping address. Equality and hashing cover
 * the flag, the ids and the single-value answers but not listAnswer, so two surveys that differ
 * only in their list answers compare equal and share a hash. BasicData nests the first name, last
 * name and email as its own parcelable value.
 */
package com.callevik.legacy.models.sell

import android.os.Parcelable
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.venue.VenueAddress
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson can use to build an instance starting from these defaults.
 */
class Survey (
    // Accepted by the constructor but not kept.
    trigger: Trigger? = null,

    @SerializedName("required")
    private var required: Boolean = false,

    @SerializedName("question_id")
    private var questionId: String? = null,

    @SerializedName("attendee_id")
    private var attendeeId: String? = null,

    @SerializedName("stringAnswer")
    private var stringAnswer: String? = null,

    @SerializedName("calendarAnswer")
    private var calendarAnswer: Calendar? = null,

    @SerializedName("booleanAnswer")
    private var booleanAnswer: Boolean? = null,

    @SerializedName("addressAnswer")
    private var addressAnswer: VenueAddress? = null,

    @SerializedName("basicData")
    private var basicData: BasicData? = null,

    @SerializedName("shippingAddress")
    private var shippingAddress: VenueAddress? = null

) : GsonParcelable() {

    class Trigger()
    /**
     * Starts as an empty list, not null, when the object is built through the constructor.
     */
    @SerializedName("listAnswer")
    private var listAnswer: List<String>? = ArrayList()

    class BasicData (
            @SerializedName("first_name")
            private var firstName: String = "",

            @SerializedName("last_name")
            private var lastName: String = "",

            @SerializedName("email")
            private var email: String = ""

    ) : GsonParcelable() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(BasicData::class.java)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BasicData) return false

            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (email != other.email) return false

            return true
        }

        /**
         * All three fields default to an empty string, whose hash is 0, so a default BasicData
         * hashes to 31*(31*0+0)+0 = 0.
         */
        override fun hashCode(): Int {
            var result = firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + email.hashCode()
            return result
        }

        override fun toString(): String {
            return "BasicData(firstName=$firstName, lastName=$lastName, email=$email)"
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(Survey::class.java)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Survey) return false

        if (required != other.required) return false
        if (questionId != other.questionId) return false
        if (attendeeId != other.attendeeId) return false
        if (stringAnswer != other.stringAnswer) return false
        // Calendar.equals also compares calendar settings such as the time zone, so the same
        // instant held in two zones counts as different.
        if (calendarAnswer != other.calendarAnswer) return false
        if (booleanAnswer != other.booleanAnswer) return false
        if (addressAnswer != other.addressAnswer) return false
        if (basicData != other.basicData) return false
        if (shippingAddress != other.shippingAddress) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the safe-call form with 0 for null, which gives the same values as the
        // Any?.hashCode() form used in the other models.
        var result = required.hashCode()
        result = 31 * result + (questionId?.hashCode() ?: 0)
        result = 31 * result + (attendeeId?.hashCode() ?: 0)
        result = 31 * result + (stringAnswer?.hashCode() ?: 0)
        result = 31 * result + (calendarAnswer?.hashCode() ?: 0)
        result = 31 * result + (booleanAnswer?.hashCode() ?: 0)
        result = 31 * result + (addressAnswer?.hashCode() ?: 0)
        result = 31 * result + (basicData?.hashCode() ?: 0)
        result = 31 * result + (shippingAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The trigger part is fixed text, not read from any field, and listAnswer is not printed.
        return "Survey(trigger=null, required=$required, questionId=$questionId, attendeeId=$attendeeId, " +
                "stringAnswer=$stringAnswer, calendarAnswer=$calendarAnswer, booleanAnswer=$booleanAnswer, " +
                "addressAnswer=$addressAnswer, basicData=$basicData, shippingAddress=$shippingAddress)"
    }
}
