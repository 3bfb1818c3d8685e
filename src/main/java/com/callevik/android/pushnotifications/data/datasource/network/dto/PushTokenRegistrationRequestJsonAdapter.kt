/*
 * Reads and writes PushTokenRegistrationRequest as a JSON object whose only recognised key,
 * registration, holds a PushTokenRegistration. Both directions pass the nested object to the
 * adapter Moshi supplies for PushTokenRegistration, so the rules for the inner fields live there.
 * fromJson skips any other keys and fails if registration is null or absent.
 */
package com.callevik.android.pushnotifications.data.datasource.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PushTokenRegistrationRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<PushTokenRegistrationRequest>() {

    /**
     * selectName returns 0 for registration and -1 for any other name.
     */
    private val options = JsonReader.Options.of("registration")

    private val pushTokenRegistrationAdapter: JsonAdapter<PushTokenRegistration> =
            moshi.adapter<PushTokenRegistration>(PushTokenRegistration::class.java, emptySet(),
                    "registration")

    /**
     * The capacity 50 is the length of the built text: 21 characters for the prefix, 28 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PushTokenRegistrationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PushTokenRegistrationRequest {
        reader.beginObject()
        var registration: PushTokenRegistration? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> registration = pushTokenRegistrationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("registration", "registration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is dropped together with its value, so extra keys in the
                    // object do not stop the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no registration key arrives here with the variable still null, and the
        // call throws missingProperty.
        return PushTokenRegistrationRequest(
                registration = registration ?: throw
                        Util.missingProperty("registration", "registration", reader)
        )
    }

    /**
     * A null request is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PushTokenRegistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registration")
        pushTokenRegistrationAdapter.toJson(writer, value.registration)
        writer.endObject()
    }
}
