/*
 * Converts PushNotificationTokens to and from a JSON object with the string fields native and
 * one_signal. Reading stores each known field in a nullable local and skips unknown keys. It
 * builds the object only if both fields were seen. Writing emits both keys in a fixed order.
 */
package com.callevik.android.pushnotifications.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushNotificationTokensJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationTokens>() {
    /**
     * selectName returns an index into this list, so 0 means native and 1 means one_signal;
     * reordering the names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("native", "one_signal")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "native")

    override fun fromJson(reader: JsonReader): PushNotificationTokens {
        var native: String? = null
        var oneSignal: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins; an
            // explicit JSON null throws instead of being stored.
            when (reader.selectName(options)) {
                0 -> native = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("native",
                    "native", reader)
                1 -> oneSignal = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("oneSignal", "one_signal", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported only after the whole object is consumed, so {"native":"a"}
        // fails on oneSignal.
        return PushNotificationTokens(
            native = native ?: throw Util.missingProperty("native", "native", reader),
            oneSignal = oneSignal ?: throw Util.missingProperty("oneSignal", "one_signal",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PushNotificationTokens?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("native")
        stringAdapter.toJson(writer, value.native)
        writer.name("one_signal")
        stringAdapter.toJson(writer, value.oneSignal)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PushNotificationTokens").append(')')
    }
}
