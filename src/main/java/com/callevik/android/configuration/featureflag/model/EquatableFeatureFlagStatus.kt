package com.callevik.android.configuration.featureflag.model

/**
 * Wraps a [FeatureFlagStatus] so that equality compares the [Status] as well as the flag,
 * whereas [FeatureFlagStatus] itself only compares the flag.
 */
class EquatableFeatureFlagStatus(private val status: FeatureFlagStatus) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EquatableFeatureFlagStatus

        // Comparing status here is what sets this type apart from FeatureFlagStatus, where two
        // statuses of the same flag are equal.
        if (status.flag != other.status.flag) return false
        if (status.status != other.status.status) return false

        return true
    }

    /**
     * Hashes flag and status together, matching equals, so sets and maps can tell Enabled from
     * Disabled for one flag.
     */
    override fun hashCode(): Int {
        var result = status.flag.hashCode()
        result = 31 * result + status.status.hashCode()
        return result
    }

    override fun toString(): String {
        return "EquatableFeatureFlagStatus(status=$status)"
    }
}
