/*
 * Turns a click to dislike an event into a confirmation effect that carries the same event card
 * for the dialog to show.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect
import com.callevik.android.ui.cards.models.EventCardModel

internal class DislikeEventClickedEffect(
    private val event: EventCardModel,
) : () -> TrueFeedEffect {
    override fun invoke(): TrueFeedEffect {
        return TrueFeedEffect.ShowDislikeEventConfirmation(event)
    }
}
