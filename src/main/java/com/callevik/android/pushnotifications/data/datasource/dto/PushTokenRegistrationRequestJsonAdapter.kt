/*
 * Converts the request wrapper to and from a JSON object with one required key, registration,
 * whose value is handed to the PushTokenRegistration adapter from Moshi. Reading skips any other
 * keys and fails if registration is absent or null. Writing emits exactly that one key.
 */
package com.callevik.android.pushnotifications.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushTokenRegistrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PushTokenRegistrationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("registration")
    private val pushTokenRegistrationAdapter: JsonAdapter<PushTokenRegistration> =
        moshi.adapter(PushTokenRegistration::class.java, emptySet(), "registration")

    override fun fromJson(reader: JsonReader): PushTokenRegistrationRequest {
        var registration: PushTokenRegistration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If registration appears twice, the second object replaces the first, yet both
                // must parse successfully.
                0 -> registration = pushTokenRegistrationAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("registration", "registration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty check runs only after endObject, so an empty object {} gets this far
        // and fails here.
        return PushTokenRegistrationRequest(
            registration = registration ?: throw Util.missingProperty("registration", "registration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PushTokenRegistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registration")
        pushTokenRegistrationAdapter.toJson(writer, value.registration)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 50 equals 21 for the prefix, 28 for the class name and 1 for the closing
        // parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("PushTokenRegistrationRequest")
                .append(')')
        }
    }
}
