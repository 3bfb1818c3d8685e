/*
 * Gson deserializer for android.util.Pair that reads a two-element JSON array, deserializing each
 * element with the Pair's declared type arguments, so [1,"a"] for Pair<Int, String> gives Pair(1,
 * "a").
 */
package com.callevik.legacy.network.utilities.retrofit

import android.util.Pair
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class PairDeserializer : JsonDeserializer<Pair<*, *>> {

    @Throws(JsonParseException::class)
    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Pair<*, *> {
        val array = je.asJsonArray
        if (array == null || array.size() != 2) {
            throw JsonParseException("element $je is not an array with 2 elements")
        }
        // The target type must be a parameterized Pair; a raw Pair fails this cast.
        val types = (type as ParameterizedType).actualTypeArguments

        return Pair(jdc.deserialize<Any>(array.get(0), types[0]), jdc.deserialize<Any>(array.get(1), types[1]))
    }
}
