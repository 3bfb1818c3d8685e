/*
 * Reads and writes FriendDto as a JSON object keyed facebook_id, first_name, name and rsvp_status.
 * fromJson streams the object into locals and tracks in a bit mask which optional keys arrived. It
 * then calls FriendDto's constructor directly, or, when an optional key is missing, a
 * default-argument constructor found by reflection and cached. toJson emits the four keys in that
 * fixed order.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FriendDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FriendDto>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 3 rely on this
     * exact order; unknown keys give -1 and are skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("facebook_id", "first_name", "name", "rsvp_status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "facebookId")

    /**
     * Shared by first_name and name, just as stringAdapter is shared by facebook_id and
     * rsvp_status.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Set on the first use of the reflective path; volatile so other threads see it, and a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FriendDto>? = null

    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("FriendDto").append(')')
        }

    override fun fromJson(reader: JsonReader): FriendDto {
        var firstName: String? = null
        var fullName: String? = null
        var rsvpStatus: String? = null
        // Starts with every bit set; bits still set tell the default-argument constructor to use
        // FriendDto's defaults for those parameters.
        var mask = -1
        var facebookId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails here, while a key that never appears fails later through
                // missingProperty; a repeated key overwrites the earlier value.
                0 -> {
                    facebookId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("facebookId", "facebook_id", reader)
                }

                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // Cleared even for an explicit null, so that null is kept instead of the
                    // default.
                    mask = mask and 2.inv()
                }

                2 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    rsvpStatus = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rsvpStatus", "rsvp_status", reader)
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, meaning both optional keys were present. Example:
        // only facebook_id, first_name and rsvp_status gives mask -3, so the reflective path runs
        // and fullName takes its default.
        if (mask == -7) {
            return FriendDto(
                facebookId = facebookId
                    ?: throw Util.missingProperty("facebookId", "facebook_id", reader),
                firstName = firstName,
                fullName = fullName,
                rsvpStatus = rsvpStatus
                    ?: throw Util.missingProperty("rsvpStatus", "rsvp_status", reader)
            )
        } else {
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = FriendDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            return localConstructorRef.newInstance(
                facebookId ?: throw Util.missingProperty("facebookId", "facebook_id", reader),
                firstName,
                fullName,
                rsvpStatus ?: throw Util.missingProperty("rsvpStatus", "rsvp_status", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FriendDto?,
    ) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("facebook_id")
        stringAdapter.toJson(writer, value_.facebookId)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("rsvp_status")
        stringAdapter.toJson(writer, value_.rsvpStatus)
        writer.endObject()
    }
}
