/*
 * A Gson adapter for Date in both directions: serialize writes the text as a JSON string
 * primitive, and deserialize reads the element's string and parses it.
 */
package com.callevik.legacy.common.utilities

import com.callevik.android.language.core.time.parseIso8601
import com.callevik.android.language.core.time.toIso8601
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

/**
 * Writes and reads a Date as an ISO 8601 UTC text ("2024-05-01T18:30:00Z").
 */
class UtcDateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.toIso8601())

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date =
        try {
            // asString fails on a JSON object or array, and parseIso8601 fails on malformed text.
            // Both failures reach the catch below.
            parseIso8601(json.asString)
        } catch (e: Exception) {
            // Rethrowing as JsonParseException makes Gson report a bad date as a parse failure,
            // with the cause kept.
            throw JsonParseException(e)
        }
}
