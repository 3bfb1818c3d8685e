/*
 * A no-argument callback that forwards its stored effect dispatcher to
 * dispatchAllInPriceInfoIconClick on every invocation. It keeps nothing else between calls.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class RebrandingDetailComponentToRebrandingConversion4 constructor(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatchAllInPriceInfoIconClick(
            effect = effect,
        )
    }
}
