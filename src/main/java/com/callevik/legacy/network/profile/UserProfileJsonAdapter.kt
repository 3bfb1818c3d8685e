/*
 * Reads and writes UserProfile with Moshi, using options to match keys by index. fromJson skips
 * unknown keys and lets contacts be absent or null. It fails when shareUserId is null or missing.
 * toJson rejects a null profile and always writes both keys in the same order.
 */
package com.callevik.legacy.network.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserProfileJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfile>() {
    /**
     * The order here sets the indices used in fromJson: shareUserId is 0 and contacts is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shareUserId", "contacts")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "shareUserId"
    )

    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "contacts"
    )

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UserProfile").append(')')
    }

    /**
     * Example: {"shareUserId":"a","x":5} yields UserProfile("a", null), with "x" skipped.
     * {"contacts":3} reads the whole object, then throws missingProperty for shareUserId.
     */
    override fun fromJson(reader: JsonReader): UserProfile {
        var shareUserId: String? = null
        var contacts: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws right away, before the rest of the object is
                    // read.
                    shareUserId =
                        stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("shareUserId", "shareUserId", reader
                                )
                }

                1 -> contacts = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only after endObject does the absence of shareUserId raise missingProperty.
        return UserProfile(
            shareUserId = shareUserId ?: throw Util.missingProperty("shareUserId", "shareUserId", reader),
            contacts = contacts
        )
    }

    /**
     * Both keys are always written, including contacts when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: UserProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shareUserId")
        stringAdapter.toJson(writer, value_.shareUserId)
        writer.name("contacts")
        nullableIntAdapter.toJson(writer, value_.contacts)
        writer.endObject()
    }
}
