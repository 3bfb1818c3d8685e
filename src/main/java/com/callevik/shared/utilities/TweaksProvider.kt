package com.callevik.shared.utilities

import com.callevik.android.configuration.tweaks.Tweaks

/**
 * Provides access to the tweaks
 */
interface TweaksProvider {
    /**
     * Implemented by the application so Context.tweaks can reach it.
     */
    val tweaks: Tweaks
}
