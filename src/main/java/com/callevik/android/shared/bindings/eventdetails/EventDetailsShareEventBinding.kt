/*
 * Adapts the event details ShareEvent to the share sheet feature. The event details model is
 * mapped into the share feature's ShareableEvent, with its schedule formatted into a date string
 * and its experiment UTM converted. The result is then handed, with the injected fragment, to
 * ShareSheetOpener.
 */
package com.callevik.android.shared.bindings.eventdetails

import androidx.fragment.app.Fragment
import com.callevik.android.features.eventdetails.di.ShareEvent
import com.callevik.android.features.eventdetails.domain.experiment.ShareExperimentUTM
import com.callevik.android.features.shareevent.presentation.ShareSheetOpener
import com.callevik.android.features.shareevent.presentation.model.ShareableEvent
import com.callevik.android.features.shareevent.presentation.model.UTM
import com.callevik.android.ui.time.EventDateTimeFormatter
import dagger.Module
import dagger.Provides
import java.util.Locale

@Module
class EventDetailsShareEventBinding {

    @Provides
    fun provideEventDetailShareEvent(
        fragment: Fragment,
        shareSheetOpener: ShareSheetOpener,
        dateTimeFormatter: EventDateTimeFormatter
    ): ShareEvent {
        return object : ShareEvent {
            override fun invoke(
                shareableEvent: com.callevik.android.features.eventdetails.di.ShareableEvent
            ) {
                shareSheetOpener(
                    shareableEvent = shareableEvent.toShareableEvent(dateTimeFormatter),
                    fragment = fragment
                )
            }
        }
    }

    /**
     * Title, url and venue are copied unchanged; without a schedule the date is empty.
     */
    private fun com.callevik.android.features.eventdetails.di.ShareableEvent.toShareableEvent(
        dateTimeFormatter: EventDateTimeFormatter
    ) = ShareableEvent(
        title = title,
        url = url,
        venueAddress = venue,
        date = schedule?.let {
            dateTimeFormatter.formatEventDate(
                schedule = it,
                hideStartTime = hideStartTime,
                isOnline = online
            )
                .replaceFirstChar {
                    when {
                        it.isLowerCase() -> it.titlecase(Locale.ENGLISH)
                        else -> it.toString()
                    }
                }
        }.orEmpty(),
        utm = utm.toUTM()
    )

    private fun ShareExperimentUTM.toUTM(): UTM {
        // Maps each UTM case one to one, keeping the value when one is present.
        return when (this) {
            is ShareExperimentUTM.HasValue -> UTM.HasValue(value)
            ShareExperimentUTM.NoValue -> UTM.NoValue
        }
    }
}
