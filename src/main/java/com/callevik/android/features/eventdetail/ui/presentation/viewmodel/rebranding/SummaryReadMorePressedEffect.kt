/*
 * A stateless function object that always yields EventDetailEffects.ReadMorePressed, ready to be
 * passed to the effect dispatcher as a factory.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal object SummaryReadMorePressedEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.ReadMorePressed
    }
}
