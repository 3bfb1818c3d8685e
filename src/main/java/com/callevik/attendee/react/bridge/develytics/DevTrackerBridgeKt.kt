/*
 * Converts a JS map into a DevelopmentAction and requires both the "feature" and "label" keys;
 * error throws IllegalStateException if either is absent. A key that is present but holds null
 * gives "", and a missing "attributes" entry gives an empty map.
 */
package com.callevik.attendee.react.bridge.develytics

import com.callevik.android.analytics.develytics.DevelopmentAction
import com.facebook.react.bridge.ReadableMap

internal fun ReadableMap.toDevelopmentAction(): DevelopmentAction {
    if (!hasKey("feature")) {
        error("The element with key 'feature' is mandatory for logging a Development action")
    }
    if (!hasKey("label")) {
        error("The element with key 'label' is mandatory for logging a Development action")
    }
    return DevelopmentAction(
        feature = this.getString("feature") ?: "",
        label = this.getString("label") ?: "",
        attributes = this.getMap("attributes")?.toHashMap()?.toMap() ?: emptyMap(),
    )
}
