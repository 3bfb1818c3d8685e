/*
 * Returns the FetchEventOnly effect value each time it is invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

private object FetchEventOnlyEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.FetchEventOnly
}
