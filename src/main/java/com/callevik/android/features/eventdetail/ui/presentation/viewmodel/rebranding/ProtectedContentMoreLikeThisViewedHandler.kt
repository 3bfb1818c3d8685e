/*
 * Handles a Boolean event by passing the shared ProtectedContentMoreLikeThisViewedEffect singleton
 * to the sink, so every call sends the same factory object.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ProtectedContentMoreLikeThisViewedHandler(
    private val effect: (() -> EventDetailEffects) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) =
        effect(ProtectedContentMoreLikeThisViewedEffect)
}
