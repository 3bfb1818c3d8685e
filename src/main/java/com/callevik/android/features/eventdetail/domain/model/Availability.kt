/*
 * Pairs two availability flags, both false by default, with value-style equality written by hand.
 */
package com.callevik.android.features.eventdetail.domain.model

class Availability(val isAvailable: Boolean = false, val isDegraded: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Availability) return false

        if (isAvailable != other.isAvailable) return false
        if (isDegraded != other.isDegraded) return false

        return true
    }

    /**
     * Combines both flags with the usual 31 multiplier, so instances that equals judges equal
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = isAvailable.hashCode()
        result = 31 * result + isDegraded.hashCode()
        return result
    }

    override fun toString(): String {
        return "Availability(isAvailable=$isAvailable, isDegraded=$isDegraded)"
    }
}
