/*
 * Binds a FeatureFlag to a resolved Status. isEnabled goes through Status.toBoolean, so Unknown
 * reads as disabled.
 */
package com.callevik.android.configuration.featureflag.model

class FeatureFlagStatus(
    val flag: FeatureFlag,
    val status: Status,
) {

    fun isEnabled(): Boolean {
        return status.toBoolean()
    }

    fun toEquatable(): EquatableFeatureFlagStatus {
        return EquatableFeatureFlagStatus(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FeatureFlagStatus

        // Equality ignores status, so a set or distinct keeps one entry per flag. Use toEquatable
        // to compare status too.
        if (flag != other.flag) return false

        return true
    }

    override fun hashCode(): Int {
        return flag.hashCode()
    }

    override fun toString(): String {
        return "FeatureFlagStatus(flag=$flag, status=$status)"
    }
}
