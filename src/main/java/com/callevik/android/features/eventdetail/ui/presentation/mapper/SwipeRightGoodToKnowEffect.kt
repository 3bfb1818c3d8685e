/*
 * Stateless singleton function returning the SwipeRightGoodToKnow effect wherever a () ->
 * EventDetailEffects is needed.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private data object SwipeRightGoodToKnowEffect : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.SwipeRightGoodToKnow
}
