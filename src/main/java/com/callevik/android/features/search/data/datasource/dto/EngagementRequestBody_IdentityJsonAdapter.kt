/*
 * Reads and writes EngagementRequestBody.Identity as a flat JSON object of five string keys:
 * user_id, locale, tracking_code, device_latitude and device_longitude. A single String adapter
 * serves every key, so the coordinates travel as JSON strings rather than numbers. Reading keeps
 * each value in a nullable local and builds the object after the closing brace. Writing emits all
 * five keys in a fixed order.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EngagementRequestBody_IdentityJsonAdapter(moshi: Moshi) : JsonAdapter<EngagementRequestBody.Identity>() {
    /**
     * The branch numbers 0 to 4 in fromJson are positions in this list, so its order must stay in
     * step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "locale", "tracking_code", "device_latitude", "device_longitude")
    /**
     * This adapter is shared by all five properties, even though the lookup is labelled "userId".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "userId")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("EngagementRequestBody.Identity").append(')')
    }

    override fun fromJson(reader: JsonReader): EngagementRequestBody.Identity {
        var userId: String? = null
        var locale: String? = null
        var trackingCode: String? = null
        var deviceLatitude: String? = null
        var deviceLongitude: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value for any of the five keys throws right away, while a repeated key
                // overwrites the earlier value.
                0 -> {
                    // user_id
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                }
                1 -> {
                    // locale
                    locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
                }
                2 -> {
                    // tracking_code
                    trackingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingCode", "tracking_code", reader)
                }
                3 -> {
                    // device_latitude
                    deviceLatitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceLatitude", "device_latitude", reader)
                }
                4 -> {
                    // device_longitude
                    deviceLongitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceLongitude", "device_longitude", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so a body lacking both locale and
        // tracking_code reports only locale.
        return EngagementRequestBody.Identity(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            trackingCode = trackingCode ?: throw Util.missingProperty("trackingCode", "tracking_code", reader),
            deviceLatitude = deviceLatitude ?: throw Util.missingProperty("deviceLatitude", "device_latitude", reader),
            deviceLongitude = deviceLongitude ?: throw Util.missingProperty("deviceLongitude", "device_longitude", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EngagementRequestBody.Identity?,
    ) {
        // A null Identity is refused rather than written as JSON null; callers who need a null
        // must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("tracking_code")
        stringAdapter.toJson(writer, value_.trackingCode)
        writer.name("device_latitude")
        // Coordinates are written quoted, for example "59.33", because they are held as String.
        stringAdapter.toJson(writer, value_.deviceLatitude)
        writer.name("device_longitude")
        stringAdapter.toJson(writer, value_.deviceLongitude)
        writer.endObject()
    }
}
