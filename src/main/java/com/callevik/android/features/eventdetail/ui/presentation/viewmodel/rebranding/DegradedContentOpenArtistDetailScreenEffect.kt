/*
 * Holds one performer and builds an OpenArtistDetailScreen effect for it only when invoked, so the
 * effect callback receives a factory rather than a built effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class DegradedContentOpenArtistDetailScreenEffect(
    private val performer: PerformerUi,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.OpenArtistDetailScreen(performer)
}
