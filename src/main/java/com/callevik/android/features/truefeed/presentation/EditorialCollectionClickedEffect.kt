/*
 * Produces the effect that navigates to an editorial collection, passing the clicked collection's
 * id through unchanged.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect

internal class EditorialCollectionClickedEffect(
    private val id: String,
) : () -> TrueFeedEffect {
    override fun invoke(): TrueFeedEffect {
        return TrueFeedEffect.NavigateToCollection(id)
    }
}
