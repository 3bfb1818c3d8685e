/*
 * A stateless singleton maps a swipe right to its one fixed effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Effect emitted on a swipe right
 */
internal object SwipeRightClick : () -> EventDetailEffects {

    /**
     * It takes no input and returns SwipeRightEvent on every call.
     */
    override fun invoke(): EventDetailEffects = EventDetailEffects.SwipeRightEvent
}
