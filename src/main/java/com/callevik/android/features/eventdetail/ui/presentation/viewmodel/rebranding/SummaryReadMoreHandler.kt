/*
 * A no-argument callback that gives SummaryReadMorePressedEffect to the effect dispatcher on each
 * call. It passes the factory itself, not a created effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class SummaryReadMoreHandler constructor(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : () -> Unit {
    override fun invoke() {
        effect(SummaryReadMorePressedEffect)
    }
}
