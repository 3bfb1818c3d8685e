package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Action for when "More like this" is viewed.
 *
 * Dispatches a [EventDetailEffects.MoreLikeThisViewed] with `false`; the passed value is ignored.
 */
internal class MoreLikeThisViewedAction(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (Boolean?) -> Unit {
    /**
     * The viewed argument is never read; every call reports moreLikeThis as false.
     */
    override fun invoke(viewed: Boolean?) {
        effect { EventDetailEffects.MoreLikeThisViewed(moreLikeThis = false) }
    }
}
