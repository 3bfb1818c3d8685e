/*
 * A stateless singleton factory that yields a MoreLikeThisViewed effect with its flag fixed to
 * false, so every caller shares the same instance.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal object ProtectedContentMoreLikeThisViewedEffect : () -> EventDetailEffects {
    override operator fun invoke() = EventDetailEffects.MoreLikeThisViewed(false)
}
