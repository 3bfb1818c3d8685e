/*
 * Converts between the bridge's map and array types and org.json by walking every entry, switching
 * on its type and recursing into nested maps and arrays. Numbers do not round-trip unchanged: a
 * whole JavaScript number becomes a Long here, and on the way back only Int values stay integers,
 * so {"n": 3} sent from JavaScript comes back as 3.0.
 */
package com.callevik.attendee.react.bridge.api

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import org.json.JSONArray
import org.json.JSONObject

/**
 * Conversions between the bridge's maps and arrays and org.json, used by the bridge modules to pass
 * JSON between the API client, native code and JavaScript.
 */
fun ReadableMap.toJsonObject(): JSONObject {
    val json = JSONObject()
    val iterator = keySetIterator()
    while (iterator.hasNextKey()) {
        val key = iterator.nextKey()
        json.put(
            key,
            when (getType(key)) {
                ReadableType.Null -> JSONObject.NULL
                ReadableType.Boolean -> getBoolean(key)
                // Passed through toJsonNumber: 7.0 becomes 7L and 7.5 stays 7.5, while 1e19 is
                // whole but above Long.MAX_VALUE and so stays a double.
                ReadableType.Number -> getDouble(key).toJsonNumber()
                ReadableType.String -> getString(key)
                // A Map entry whose getter yields null is written as JSONObject.NULL, so the key
                // is kept rather than dropped.
                ReadableType.Map -> getMap(key)?.toJsonObject() ?: JSONObject.NULL
                ReadableType.Array -> getArray(key)?.toJsonArray() ?: JSONObject.NULL
            },
        )
    }
    return json
}

fun ReadableArray.toJsonArray(): JSONArray {
    val json = JSONArray()
    // Appended in index order, so the JSON array keeps the bridge array's order and length.
    for (index in 0 until size()) {
        json.put(
            when (getType(index)) {
                ReadableType.Null -> JSONObject.NULL
                ReadableType.Boolean -> getBoolean(index)
                ReadableType.Number -> getDouble(index).toJsonNumber()
                ReadableType.String -> getString(index)
                ReadableType.Map -> getMap(index)?.toJsonObject() ?: JSONObject.NULL
                ReadableType.Array -> getArray(index)?.toJsonArray() ?: JSONObject.NULL
            },
        )
    }
    return json
}

/**
 * JavaScript numbers arrive as doubles; whole ones are kept as integers so that ids and counts
 * read back as such.
 */
private fun Double.toJsonNumber(): Any =
    if (this % 1.0 == 0.0 && this >= Long.MIN_VALUE && this <= Long.MAX_VALUE) toLong() else this

fun JSONObject.toReactMap(
    mapFactory: () -> WritableMap = { Arguments.createMap() },
    arrayFactory: () -> WritableArray = { Arguments.createArray() },
): WritableMap {
    // The same factories are handed to every nested call, so the whole tree comes from one map
    // source and one array source.
    val map = mapFactory()
    // Branch order matters: Int is tested before the general Number case, so Int values keep
    // putInt while Long, Double and other numbers go through putDouble; values of no listed type
    // fall back to their toString.
    keys().forEach { key ->
        when (val value = opt(key)) {
            // opt yields null for an absent key; that and JSONObject.NULL both become an explicit
            // null entry.
            null, JSONObject.NULL -> map.putNull(key)
            is Boolean -> map.putBoolean(key, value)
            is Int -> map.putInt(key, value)
            is Number -> map.putDouble(key, value.toDouble())
            is String -> map.putString(key, value)
            is JSONObject -> map.putMap(key, value.toReactMap(mapFactory, arrayFactory))
            is JSONArray -> map.putArray(key, value.toReactArray(mapFactory, arrayFactory))
            else -> map.putString(key, value.toString())
        }
    }
    return map
}

fun JSONArray.toReactArray(
    mapFactory: () -> WritableMap = { Arguments.createMap() },
    arrayFactory: () -> WritableArray = { Arguments.createArray() },
): WritableArray {
    val array = arrayFactory()
    for (index in 0 until length()) {
        when (val value = opt(index)) {
            null, JSONObject.NULL -> array.pushNull()
            is Boolean -> array.pushBoolean(value)
            is Int -> array.pushInt(value)
            is Number -> array.pushDouble(value.toDouble())
            is String -> array.pushString(value)
            is JSONObject -> array.pushMap(value.toReactMap(mapFactory, arrayFactory))
            is JSONArray -> array.pushArray(value.toReactArray(mapFactory, arrayFactory))
            else -> array.pushString(value.toString())
        }
    }
    return array
}

/**
 * A written map is already readable; this hands it over as the read-only type the bridge passes on.
 */
fun WritableMap.toReadable(): ReadableMap = this

fun Collection<String>.toWritableArray(): WritableNativeArray {
    // Strings are pushed in the collection's iteration order.
    val array = WritableNativeArray()
    forEach(array::pushString)
    return array
}
