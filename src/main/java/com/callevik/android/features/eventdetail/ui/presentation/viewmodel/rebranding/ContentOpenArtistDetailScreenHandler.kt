/*
 * Receives the tapped performer and hands the effect sink a ContentOpenArtistDetailScreenEffect,
 * so navigation is described as an effect rather than performed here.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for handling open artist detail screen action.
 */
internal class ContentOpenArtistDetailScreenHandler(
    private val effect: ((() -> EventDetailEffects) -> Unit)
) : (PerformerUi) -> Unit {

    /**
     * The sink decides when, or whether, the wrapper is invoked.
     */
    override fun invoke(performer: PerformerUi) = effect(ContentOpenArtistDetailScreenEffect(performer = performer))
}
