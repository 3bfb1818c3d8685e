package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Single shared factory whose effect always carries false for the OLM routing flag.
 */
internal object MoreLikeThisViewedEffect : () -> EventDetailEffects {
    override fun invoke() =
        EventDetailEffects.MoreLikeThisViewed(
            false, // OLM routing optimization is always reported as disabled here
        )
}
