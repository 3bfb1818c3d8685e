/*
 * Describes one feature flag with its key, texts, default status and owning feature, and can turn
 * it into a FeatureFlagStatus. Its identity rests on the key alone.
 */
package com.callevik.android.configuration.featureflag.model

import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

class FeatureFlag(
    val key: String,
    val name: String,
    val description: String,
    private val default: Status,
    val feature: Feature,
    private val date: LocalDate,
    val override: Status? = null
) {
    /**
     * Pairs the flag with its private default, not with override.
     */
    fun toStatus(): FeatureFlagStatus {
        return toStatus(default)
    }

    fun toStatus(status: Status): FeatureFlagStatus {
        return FeatureFlagStatus(this, status)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FeatureFlag

        // Only the key counts, so flags that share a key but differ in default or override are
        // equal.
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "FeatureFlag(key='$key')"
    }
}
