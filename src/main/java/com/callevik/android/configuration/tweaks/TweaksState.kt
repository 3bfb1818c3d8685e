/*
 * Immutable snapshot of tweak statuses keyed by tweak key. plus returns a new state instead of
 * changing this one, and equality compares the lazily built equatable form.
 */
package com.callevik.android.configuration.tweaks

import com.callevik.android.configuration.arch.State
import com.callevik.android.configuration.tweaks.model.EquatableTweakStatus
import com.callevik.android.configuration.tweaks.model.TweakStatus
import com.callevik.android.configuration.tweaks.model.toEquatableStatus

/**
 * This class contains all the current enabled/disabled features and its current values
 */
class TweaksState(val tweaks: Map<String, TweakStatus>) : State {

    /**
     * Computed once, on first access.
     */
    val equatables: Map<String, EquatableTweakStatus> by lazy {
        tweaks.mapValues { it.value.toEquatableStatus() }
    }

    /**
     * Throws NullPointerException when the key is absent.
     */
    operator fun get(key: String) =
        tweaks[key]!!

    operator fun plus(list: List<TweakStatus>): TweaksState {
        // Set plus keeps order: entries from list come before existing values, and entries that
        // are equal are kept once.
        val values: Set<TweakStatus> = list.toSet() + tweaks.values.toSet()
        val map: MutableMap<String, TweakStatus> = mutableMapOf()

        values.forEach {
            // Written in that order, so a later status with the same key replaces an earlier one.
            map[it.tweak.key] = it
        }

        return TweaksState(map)
    }

    override fun equals(other: Any?): Boolean {
        val equatables = ((other as? TweaksState)?.equatables) ?: return false
        if (equatables != this.equatables) return false

        return true
    }

    override fun hashCode(): Int =
        tweaks.hashCode()
}
