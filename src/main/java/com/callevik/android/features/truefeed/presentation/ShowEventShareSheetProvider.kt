/*
 * Wraps one shareable event so that invoking the provider produces the effect that opens a share
 * sheet for it.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect
import com.callevik.android.shared.presentation.share.ShareableEvent

internal class ShowEventShareSheetProvider(private val event: ShareableEvent) : () -> TrueFeedEffect {

    override fun invoke(): TrueFeedEffect {
        return TrueFeedEffect.ShowEventShareSheet(event)
    }
}
