/*
 * Effect producer that asks the UI to show the share pop-up for the event captured at
 * construction.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchEffect
import com.callevik.android.shared.presentation.share.ShareableEvent

internal class ShareEventClickedEffect(
    private val shareableEvent: ShareableEvent
) : () -> SearchEffect {
    override fun invoke(): SearchEffect =
        SearchEffect.ShowSharePopUp(shareableEvent)
}
