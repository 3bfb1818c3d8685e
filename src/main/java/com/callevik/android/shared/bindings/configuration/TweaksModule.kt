package com.callevik.android.shared.bindings.configuration

import com.callevik.android.configuration.tweaks.certificateTransparency
import com.callevik.android.configuration.tweaks.model.Tweak
import com.callevik.android.configuration.tweaks.okHttpLogging

@Suppress("unused")
class TweaksModule {
    /**
     * Tweaks exposed in this build flavour; adding or removing one here changes which debug
     * switches are offered.
     */
    fun provideFlavoredTweaks(): Set<Tweak> = setOf(
        okHttpLogging,
        certificateTransparency,
    )
}
