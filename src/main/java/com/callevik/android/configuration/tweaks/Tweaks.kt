package com.callevik.android.configuration.tweaks

import com.callevik.android.configuration.tweaks.model.Tweak
import com.callevik.android.configuration.tweaks.model.TweakStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * Single source of tweak values, read either through the observable state or directly.
 */
interface Tweaks {

    /**
     * To get the list of current tweaks as a [StateFlow]
     */
    val state: StateFlow<TweaksState>

    /**
     * To request an operation that modifies [TweaksState]
     */
    fun action(action: TweaksActions)

    /**
     * To get a [TweakStatus] directly.
     */
    operator fun get(tweak: Tweak): TweakStatus

    /**
     * To get a [TweakStatus] directly by key.
     */
    operator fun get(key: String): TweakStatus
}
