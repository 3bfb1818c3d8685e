/*
 * Builds Gson JSON trees by hand from Kotlin values. Strings, numbers and booleans map directly,
 * enums by serialized name, lists recursively, JSON elements as they are, prices in API format and
 * dates as ISO 8601; any other type throws RuntimeException.
 */
package com.callevik.legacy.network.utilities.retrofit

import com.callevik.android.language.core.time.toIso8601
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.common.Price
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.util.Date

@Suppress("unused")
fun jsonObject(vararg params: Pair<String, Any?>, includeNulls: Boolean = true): JsonObject = JsonObject().apply {
    for (param in params) {
        val (key, value) = param
        when (value) {
            null -> {
                if (includeNulls) {
                    add(key, JsonNull.INSTANCE)
                }
            }
            is String -> addProperty(key, value)
            is Number -> addProperty(key, value)
            is Boolean -> addProperty(key, value)
            is Enum<*> -> addProperty(key, value.getSerializedName())
            is List<*> -> add(key, jsonArray(*value.toTypedArray()))
            is JsonElement -> add(key, value)
            is Price -> addProperty(key, value.toApiFormat())
            is Date -> addProperty(key, value.toIso8601())
            else -> throw RuntimeException("bad type ${value::class}")
        }
    }
}

fun jsonArray(vararg entries: Any?): JsonArray = JsonArray().apply {
    for (e in entries) {
        when (e) {
            // Nulls are always kept in arrays as JsonNull, so element positions are preserved.
            null -> add(JsonNull.INSTANCE)
            is String -> add(e)
            is Number -> add(e)
            is Boolean -> add(e)
            is Enum<*> -> add(e.getSerializedName())
            is List<*> -> add(jsonArray(*e.toTypedArray()))
            is JsonElement -> add(e)
            is Price -> add(e.toApiFormat())
            is Date -> add(e.toIso8601())
            else -> throw RuntimeException("bad type ${e::class}")
        }
    }
}
