/*
 * Forwards a tapped performer to the effect sink as an OpenArtistDetailEffect, so the navigation
 * effect is built only when the sink invokes it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ArtistClickHandler(private val effect: (() -> EventDetailEffects) -> Unit) : (PerformerUi) -> Unit {
    override fun invoke(performer: PerformerUi) {
        effect(OpenArtistDetailEffect(performer))
    }
}
