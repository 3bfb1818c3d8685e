/*
 * Maps enum constants to and from the value of their Gson SerializedName annotation, found by
 * reflection on each constant's field. Constants without the annotation get a null name and so
 * never match in deserialize.
 */
package com.callevik.common.utilities

import com.callevik.common.logs.ELog
import com.google.gson.annotations.SerializedName

val Enum<*>?.serializedName: String?
    get() {
        if (this == null) {
            return null
        }
        val field = javaClass.getField(name)
        val annotation = field.getAnnotation(SerializedName::class.java)
        return annotation?.value
    }

/**
 * Finds the constant of [T] whose [SerializedName] value equals this string; null if none matches.
 */
inline fun <reified T : Enum<T>> String?.deserialize(): T? {
    if (this == null) {
        return null
    }

    // Scans in declaration order and returns the first match. No match is logged at info level.
    enumValues<T>().forEach { ev ->
        if (this == ev.serializedName) {
            return ev
        }
    }

    ELog.i("Failed to deserialize $this as instance of ${enumValues<T>().firstOrNull()?.javaClass?.name}")

    return null
}
