/*
 * Actions sent through Tweaks.action. Set carries a tweak and its new raw text value, while Fetch
 * and Default carry no data.
 */
package com.callevik.android.configuration.tweaks

import com.callevik.android.configuration.arch.Action
import com.callevik.android.configuration.tweaks.model.Tweak
import com.callevik.android.configuration.tweaks.model.TweakStatus
import com.callevik.android.configuration.tweaks.model.toTweakStatus

sealed class TweaksActions : Action {
    class Set(private val tweak: Tweak, private val value: String) : TweaksActions() {
        /**
         * Builds the status only when asked, from the held string via the tweak's
         * toTweakStatus(value).
         */
        fun toTweakStatus(): TweakStatus = tweak.toTweakStatus(value)
    }

    object Fetch : TweaksActions()
    object Default : TweaksActions()
}
