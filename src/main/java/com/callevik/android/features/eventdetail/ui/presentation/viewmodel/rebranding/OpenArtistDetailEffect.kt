/*
 * Holds one performer, and each time it is invoked it produces a fresh OpenArtistDetailScreen
 * effect for that performer, so no effect exists until the sink calls it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class OpenArtistDetailEffect(private val performer: PerformerUi) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.OpenArtistDetailScreen(performer)
}
