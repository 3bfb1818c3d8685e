/*
 * Turns every entry of a JavaScript map into an analytics Param, keyed by the entry name, with its
 * value passed through toString.
 */
package com.callevik.attendee.react.bridge.analytics

import com.callevik.android.analytics.analytics.Param
import com.callevik.android.analytics.analytics.ParamId
import com.facebook.react.bridge.ReadableMap

internal fun ReadableMap.toAnalyticsParams(): List<Param> = toHashMap().entries.map {
    Param(ParamId(it.key), it.value.toString())
}
