/*
 * For each performer it receives, passes a DegradedContentOpenArtistDetailScreenEffect factory to
 * the effect callback; the effect itself is built only when that factory runs.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class DegradedContentOpenArtistDetailScreenHandler(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (PerformerUi) -> Unit {
    override fun invoke(performer: PerformerUi) = effect(DegradedContentOpenArtistDetailScreenEffect(performer))
}
