/*
 * Turns a ShareableEvent into a Shareable.Event and hands it to the Share usecase, exposed to Hilt
 * as a ShareEvent in the fragment component. The provider wraps Share in an anonymous ShareEvent
 * whose invoke runs the private mapping and then forwards the result.
 */
package com.callevik.android.shared.bindings.eventdetail

import com.callevik.android.features.eventdetail.domain.di.ShareEvent
import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.language.core.text.capitalize
import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.domain.model.UTM
import com.callevik.android.features.share.presentation.Share
import com.callevik.android.language.core.time.HasStart
import com.callevik.android.language.core.time.formatDateTime
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Binds the [Share] usecase to [ShareEvent]
 */
@Module
@InstallIn(FragmentComponent::class)
class EventDetailShareEventBinding {

    private fun ShareableEvent.toShareable(): Shareable.Event {
        // displayDateTime is null when schedule is not a HasStart; otherwise the start is
        // formatted with onUserTimezone true only for events that are not online, then
        // capitalized, and UTM is always NoValue.
        return Shareable.Event(
            id = id,
            title = title,
            url = url,
            shareSource = shareSource,
            venue = venue,
            displayDateTime = schedule.let { it as? HasStart }
                ?.start
                ?.formatDateTime { onUserTimezone = !online }
                ?.capitalize(),
            utm = UTM.NoValue,
            isSuggested = isSuggested
        )
    }

    @Provides
    fun provideEventDetailShareEvent(share: Share): ShareEvent {
        return object : ShareEvent {
            override fun invoke(shareableEvent: ShareableEvent) {
                // Each call maps and forwards at once, with nothing cached between calls.
                share.invoke(shareableEvent.toShareable())
            }
        }
    }
}
