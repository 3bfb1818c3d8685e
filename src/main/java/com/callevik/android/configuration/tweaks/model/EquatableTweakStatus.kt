/*
 * Wraps a TweakStatus so that equality also depends on its value string, not just its tweak.
 */
package com.callevik.android.configuration.tweaks.model

class EquatableTweakStatus(
    private val status: TweakStatus
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EquatableTweakStatus) return false

        // TweakStatus equality alone only compares tweak keys, so a second check on the status
        // string is needed.
        if (this.status != other.status) return false
        // With this check, the same tweak at "true" and at "false" compares unequal.
        if (this.status.status != other.status.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + status.status.hashCode()
        return result
    }

    override fun toString(): String {
        return "EquatableTweakStatus(status=$status)"
    }
}
