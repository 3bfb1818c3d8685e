/*
 * Singleton that answers an event removal with the effect showing the dislike snackbar, carrying
 * no data.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect

internal object RemoveEventEffect: () -> TrueFeedEffect {
    override fun invoke(): TrueFeedEffect {
        return TrueFeedEffect.ShowDislikeEventSnackbar
    }
}
