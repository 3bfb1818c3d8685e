package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

/** An effect to track an event whose lineup was fetched successfully */
internal object TrackLineupSuccessEffect : () -> EventDetailEffects {
    /**
     * A singleton is enough because the effect carries no data and every call returns the same
     * value.
     */
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackEventWithLineupSuccess
}
