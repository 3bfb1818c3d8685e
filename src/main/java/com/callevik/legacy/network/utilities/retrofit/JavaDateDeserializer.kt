/*
 * Turns a JSON string into a Date by parsing it as ISO 8601. Any failure, including a non-string
 * element, is rethrown as JsonParseException so Gson's usual parse-error handling applies.
 */
package com.callevik.legacy.network.utilities.retrofit

import com.callevik.android.language.core.time.parseIso8601
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.util.Date

class JavaDateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Date {
        try {
            return parseIso8601(je.asString)
        } catch (e: Exception) {
            throw JsonParseException(e)
        }

    }
}
