/*
 * Reads and writes PushNotificationTokens as a JSON object with the required string keys native
 * and braze. One string adapter from Moshi serves both fields. fromJson gathers the values in any
 * order and builds the object only after the object ends, throwing if either value is absent or
 * null.
 */
package com.callevik.android.pushnotifications.data.datasource.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PushNotificationTokensJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationTokens>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "native",
        "braze"
    )

    /**
     * A single instance serves both keys, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "native")

    override fun fromJson(reader: JsonReader): PushNotificationTokens {
        var native: String? = null
        var braze: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key throws unexpectedNull at once, while a missing
                // key throws missingProperty only after endObject.
                0 -> native = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("native", "native", reader)
                1 -> braze = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("braze", "braze", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"native":"x"} gets through the loop but fails here, because braze is still
        // null.
        return PushNotificationTokens(
            native = native ?: throw Util.missingProperty("native", "native", reader),
            braze = braze ?: throw Util.missingProperty("braze", "braze", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushNotificationTokens?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("native"); stringAdapter.toJson(writer, value_.native)
        writer.name("braze"); stringAdapter.toJson(writer, value_.braze)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushNotificationTokens)"
}
