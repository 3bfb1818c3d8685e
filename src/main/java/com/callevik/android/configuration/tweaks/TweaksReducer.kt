/*
 * Merges updated statuses into a state by delegating to TweaksState.plus.
 */
package com.callevik.android.configuration.tweaks

import com.callevik.android.configuration.tweaks.model.TweakStatus

interface TweaksReducer {

    fun TweaksState.onUpdatingTweaks(updatedTweaks: List<TweakStatus>): TweaksState =
        this + updatedTweaks
}
