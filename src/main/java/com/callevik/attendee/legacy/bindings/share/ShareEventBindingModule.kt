package com.callevik.attendee.legacy.bindings.share

import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.domain.model.UTM
import com.callevik.android.features.share.presentation.Share
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.common.utilities.ShareEvent
import com.callevik.legacy.models.destination.DestinationEvent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
class ShareEventBindingModule {

    /**
     * Adapts the generic Share action to ShareEvent by converting the legacy event into
     * Shareable.Event.
     */
    @Provides
    fun provideShareEvent(
        share: Share,
    ): ShareEvent = ShareEvent { destinationEvent, shareSource ->
        share(destinationEvent.toShareable(shareSource))
    }

    /**
     * The venue line is empty when the event has no venue; UTM is left empty.
     */
    private fun DestinationEvent.toShareable(shareSource: String) = Shareable.Event(
        id = publicObjectId,
        title = name,
        url = url,
        shareSource = shareSource,
        venue = venue?.displayAddress.orEmpty(),
        displayDateTime = DestinationFormatUtils.eventDate(this),
        utm = UTM.NoValue,
        isSuggested = false,
    )
}
