/*
 * Stateless singleton function returning the GoodToKnowAllExpanded effect wherever a () ->
 * EventDetailEffects is needed.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private data object GoodToKnowAllExpandedEffect : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.GoodToKnowAllExpanded
}
