/*
 * Copies the "fragment_uriparams" sub-bundle into a map, using "" for null or non-string values; a
 * null bundle gives an empty map.
 */
package com.callevik.attendee.checkout.utilities

import android.os.Bundle

fun Bundle?.extractUriParams(): Map<String, String> {
    return this?.getBundle("fragment_uriparams")?.let { bundle ->
        val result = mutableMapOf<String, String>()
        for (key in bundle.keySet()) {
            val value = bundle.getString(key, "")
            result[key] = value
        }
        result
    } ?: mapOf()
}
