package com.callevik.android.analytics.develytics

import com.callevik.android.language.core.feature.Feature

/**
 * Describes the view that is reported to Develytics.
 */
class ViewInfo(private val feature: Feature, private val name: String) {

    // Built from the feature and the view name
    val key = "$feature.$name"

    /**
     * Equality uses feature and name only, matching the key built from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewInfo) return false

        if (feature != other.feature) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal views hash alike.
     */
    override fun hashCode(): Int {
        var result = feature.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewInfo(feature=$feature, name=$name)"
    }
}
