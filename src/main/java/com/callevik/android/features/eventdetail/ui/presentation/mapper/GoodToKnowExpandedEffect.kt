/*
 * Captures an id string and, when invoked, passes it unchanged into a GoodToKnowExpanded effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private class GoodToKnowExpandedEffect(
    private val id: String
) : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.GoodToKnowExpanded(id)
}
