/*
 * A stateless factory that always returns EventDetailEffects.ReadLessPressed, so handlers can pass
 * it to the effect dispatcher as a function.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal object SummaryReadLessPressedEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.ReadLessPressed
    }
}
