/*
 * Converts tweak definitions into statuses keyed by tweak key.
 */
package com.callevik.android.configuration.tweaks

import com.callevik.android.configuration.tweaks.model.Tweak
import com.callevik.android.configuration.tweaks.model.TweakStatus
import com.callevik.android.configuration.tweaks.model.toTweakStatus

/**
 * If two tweaks share a key, associate keeps the last one.
 */
fun Collection<Tweak>.toStatusMap(): Map<String, TweakStatus> =
    associate { it.key to it.toTweakStatus() }
