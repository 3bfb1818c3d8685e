/*
 * A no-argument click callback that passes its effect dispatcher to
 * dispatchAllInPriceInfoIconClick each time it is invoked. It holds no other state.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class RebrandingDetailComponentToRebrandingConversion11 constructor(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatchAllInPriceInfoIconClick(
            effect = effect,
        )
    }
}
