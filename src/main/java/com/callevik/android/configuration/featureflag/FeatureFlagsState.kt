/*
 * Immutable state mapping flag keys to statuses. Adding a list builds a new state, and equality
 * compares the lazily built equatable view of every status.
 */
package com.callevik.android.configuration.featureflag

import com.callevik.android.configuration.arch.State
import com.callevik.android.configuration.featureflag.model.EquatableFeatureFlagStatus
import com.callevik.android.configuration.featureflag.model.FeatureFlagStatus

class FeatureFlagsState(val featureFlags: Map<String, FeatureFlagStatus>) : State {

    /**
     * Computed once per instance, on first use.
     */
    val equatables: Map<String, EquatableFeatureFlagStatus> by lazy {
        featureFlags.mapValues { (_, value) ->
            value.toEquatable()
        }
    }

    /**
     * Throws NullPointerException when the key is absent.
     */
    operator fun get(key: String): FeatureFlagStatus = featureFlags[key]!!

    /**
     * The result holds every existing key plus any new keys from the list.
     */
    operator fun plus(list: List<FeatureFlagStatus>): FeatureFlagsState =
        list.toSet().plus(featureFlags.values.toSet()).associateBy { it.flag.key }.let {
            FeatureFlagsState(it)
        }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is FeatureFlagsState) false
        else if (equatables != other.equatables) false
        else true
    }

    override fun hashCode(): Int {
        return featureFlags.hashCode()
    }
}
