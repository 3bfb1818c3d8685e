/*
 * Returns the FetchBff effect value each time it is invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

private object FetchBffEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.FetchBff
}
