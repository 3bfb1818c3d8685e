/*
 * Captures one PerformerUi and, when invoked, builds an OpenArtistDetailScreen effect for it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for opening the artist detail screen.
 */
internal class ContentOpenArtistDetailScreenEffect(
    private val performer: PerformerUi
) : () -> EventDetailEffects {

    /**
     * The same performer instance captured at construction goes into every effect this lambda
     * produces.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.OpenArtistDetailScreen(performer = performer)
}
