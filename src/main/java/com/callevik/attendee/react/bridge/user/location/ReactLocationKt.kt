/*
 * Converts a ReactLocation into a react-native ReadableMap by first building a JSONObject and then
 * passing it through toReactMap and toReadable. Each variant with data is nested under a single
 * "place" key, and Online and None yield an empty object.
 */
@file:JvmName("ReactLocationKt")

package com.callevik.attendee.react.bridge.user.location

import com.callevik.attendee.react.bridge.api.toReactMap
import com.callevik.attendee.react.bridge.api.toReadable
import com.facebook.react.bridge.ReadableMap

import org.json.JSONObject

private fun ReactLocation.toJSONObject(): JSONObject {
    val map = JSONObject()
    // The when is exhaustive over the sealed class, so adding a variant forces a branch here.
    when (this) {
        ReactLocation.Online -> {
            //no-op
        }
        ReactLocation.None -> {
            //no-op
        }
        is ReactLocation.Place -> {
            val atMap = mapOf(
                "name" to name,
                "locationType" to locationType,
                "latitude" to latitude,
                "longitude" to longitude
            )
            // Example: Place(name = "Hall", latitude = 1.0, longitude = 2.0) gives {"place":
            // {"name": "Hall", "locationType": "unknown", "latitude": 1.0, "longitude": 2.0}}.
            map.put("place", JSONObject(atMap))
        }
        is ReactLocation.CurrentLocation -> {
            val atMap = mapOf(
                "name" to name,
                "locationType" to locationType,
                "id" to id,
                "latitude" to latitude,
                "longitude" to longitude
            )
            map.put("place", JSONObject(atMap))
        }
        is ReactLocation.SelectedLocation -> {
            val atMap = mapOf(
                "name" to name,
                "locationType" to locationType,
                "id" to id,
                "latitude" to latitude,
                "longitude" to longitude
            )
            map.put("place", JSONObject(atMap))
        }
    }
    return map
}

fun ReactLocation.asReadable(): ReadableMap {
    return this.toJSONObject()
        .toReactMap()
        .toReadable()
}
