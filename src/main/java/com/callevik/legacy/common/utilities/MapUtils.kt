/*
 * Copies a map, or an empty one for null, adding one entry.
 */
package com.callevik.legacy.common.utilities

fun <K, T> Map<K, T>?.add(key: K, value: T): Map<K, T> {
    val newMap = mutableMapOf<K, T>()
    if (this != null) {
        newMap.putAll(this)
    }
    newMap[key] = value
    return newMap
}
