/*
 * Stateless singleton factory; each invoke returns EventDetailEffects.TrackRetryButton, the
 * tracking effect that RetryAction submits.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal object RetryButtonEffect : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.TrackRetryButton
}
