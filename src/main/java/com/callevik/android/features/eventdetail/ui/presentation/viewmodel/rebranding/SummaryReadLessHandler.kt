/*
 * A no-argument callback that hands SummaryReadLessPressedEffect to the effect dispatcher when
 * invoked. The dispatcher receives the effect factory, not an already built effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class SummaryReadLessHandler constructor(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : () -> Unit {
    override fun invoke() {
        effect(SummaryReadLessPressedEffect)
    }
}
