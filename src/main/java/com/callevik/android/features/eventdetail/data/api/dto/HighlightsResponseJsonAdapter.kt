/*
 * Converts between the highlights JSON object and HighlightsResponse with Moshi, handing each
 * field to a delegate adapter obtained once from the Moshi instance at construction. fromJson
 * matches each key against the options table by index, keeps each value in a local, and builds the
 * result only after endObject; toJson writes all six keys in a fixed order. locationType is the
 * only required field, unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HighlightsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HighlightsResponse>() {
    /**
     * The index of each name here is the branch number selectName returns in fromJson, so
     * reordering this list means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "ageRestriction", "parking", "doorOpen",
        "locationType", "durationInMinutes", "nextAvailableSession"
    )
    private val nullableAgeRestrictionDtoAdapter: JsonAdapter<AgeRestrictionDto?> =
        moshi.adapter(AgeRestrictionDto::class.java, emptySet(), "ageRestriction")
    private val nullableParkingResponseAdapter: JsonAdapter<ParkingResponse?> =
        moshi.adapter(ParkingResponse::class.java, emptySet(), "parking")
    /**
     * The name argument is doorOpen, but this same instance also reads and writes
     * nextAvailableSession.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "doorOpen"
    )
    private val locationTypeResponseAdapter: JsonAdapter<LocationTypeResponse> =
        moshi.adapter(
            LocationTypeResponse::class.java, emptySet(),
            "locationType"
        )
    /**
     * javaObjectType requests the boxed Long, so a JSON null becomes a Kotlin null instead of
     * failing as a primitive long would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "durationInMinutes"
    )

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("HighlightsResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): HighlightsResponse {
        var ageRestrictionDto: AgeRestrictionDto? = null
        var parkingResponse: ParkingResponse? = null
        var doorOpen: String? = null
        var locationType: LocationTypeResponse? = null
        var durationInMinutes: Long? = null
        var nextAvailableSession: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name outside options without consuming it, which is why
            // skipName must run before skipValue.
            when (reader.selectName(options)) {
                0 -> ageRestrictionDto = nullableAgeRestrictionDtoAdapter.fromJson(reader)
                1 -> parkingResponse = nullableParkingResponseAdapter.fromJson(reader)
                2 -> doorOpen = nullableStringAdapter.fromJson(reader)
                // An explicit null such as {"locationType":null} fails here, at that key, with the
                // property name and reader path.
                3 -> locationType = locationTypeResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "locationType", "locationType",
                        reader
                    )
                4 -> durationInMinutes = nullableLongAdapter.fromJson(reader)
                5 -> nextAvailableSession = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A locationType key that never appeared can only be detected here, after endObject, since
        // keys may arrive in any order.
        return HighlightsResponse(
            ageRestriction = ageRestrictionDto,
            parking = parkingResponse,
            doorOpen = doorOpen,
            locationType = locationType
                ?: throw Util.missingProperty("locationType", "locationType", reader),
            durationInMinutes = durationInMinutes,
            nextAvailableSession = nextAvailableSession
        )
    }

    override fun toJson(writer: JsonWriter, value_: HighlightsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those null pairs appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ageRestriction")
        nullableAgeRestrictionDtoAdapter.toJson(writer, value_.ageRestriction)
        writer.name("parking")
        nullableParkingResponseAdapter.toJson(writer, value_.parking)
        writer.name("doorOpen")
        nullableStringAdapter.toJson(writer, value_.doorOpen)
        writer.name("locationType")
        locationTypeResponseAdapter.toJson(writer, value_.locationType)
        writer.name("durationInMinutes")
        nullableLongAdapter.toJson(writer, value_.durationInMinutes)
        writer.name("nextAvailableSession")
        nullableStringAdapter.toJson(writer, value_.nextAvailableSession)
        writer.endObject()
    }
}
