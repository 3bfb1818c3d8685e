/*
 * Carries a class's simple name and an optional analytics category, with value equality over both.
 */
package com.callevik.legacy.common.eventbus

import com.callevik.legacy.common.analytics.AnalyticsCategory

/**
 * Used to indicate when we navigate to a new class
 */
class NavigationEvent(
    val simpleName: String,
    val category: AnalyticsCategory?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationEvent) return false

        // A null category equals only another null category.
        if (simpleName != other.simpleName) return false
        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        var result = simpleName.hashCode()
        // A null category hashes as 0, and 31 mixes it with the name's hash.
        result = 31 * result + (category?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NavigationEvent(simpleName=$simpleName, category=$category)"
    }
}
