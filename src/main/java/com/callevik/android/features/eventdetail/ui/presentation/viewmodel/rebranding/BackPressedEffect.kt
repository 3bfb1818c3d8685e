/*
 * Stateless singleton factory; each invoke returns EventDetailEffects.BackPressed, so one instance
 * serves every BackAction.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal object BackPressedEffect : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.BackPressed
}
