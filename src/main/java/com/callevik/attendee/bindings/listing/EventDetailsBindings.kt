/*
 * Adapts the event-details domain use cases to the external interfaces the event-details feature
 * expects. One binding maps each emission of the event-description flow into an EventDescription
 * of agenda, FAQ and ticket data. The other turns the suspending event-about result into its
 * description text. Both collapse any upstream error into one fixed error value, so callers learn
 * only that an error happened.
 */
package com.callevik.attendee.bindings.listing

import com.callevik.android.features.eventdetails.di.GetEventAboutExternal
import com.callevik.android.features.eventdetails.di.GetEventExternalLinks
import com.callevik.android.features.eventdetails.domain.models.EventAboutErrors
import com.callevik.android.features.eventdetails.domain.models.EventDescription
import com.callevik.android.features.eventdetails.domain.models.EventDetailErrors
import com.callevik.android.features.eventdetails.domain.models.EventWidgets
import com.callevik.android.features.eventdetails.domain.usecase.GetEventAbout
import com.callevik.android.features.eventdetails.domain.usecase.GetEventDescription
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.mapLeft
import com.callevik.android.language.core.mapRight
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.Flow

@Module
class EventDetailsBindings {
    @Provides
    fun provideGetEventExternalLinks(getEventDescription: GetEventDescription) =
        object : GetEventExternalLinks {
            // For Content, agenda and FAQ become their absolutePath, or null when that widget is
            // absent, and the carousel passes through as tickets. For example, Content with no
            // agenda but a FAQ yields a null agendaUrl and a set faqUrl. NoContent yields an
            // EventDescription built from its defaults.
            override fun invoke(eventID: String): Flow<Either<EventDetailErrors.StructuredContentError, EventDescription>> {
                return getEventDescription(eventID)
                    .mapRight { widgets ->
                        when (widgets) {
                            is EventWidgets.Content -> {
                                EventDescription(
                                    agendaUrl = widgets.agenda?.absolutePath,
                                    faqUrl = widgets.faq?.absolutePath,
                                    tickets = widgets.carousel
                                )
                            }
                            EventWidgets.NoContent -> EventDescription()
                        }
                    }
                    .mapLeft { EventDetailErrors.StructuredContentError }
            }
        }

    @Provides
    fun provideGetEventAbout(
        getEventAbout: GetEventAbout,
    ) = object : GetEventAboutExternal {
        // Runs once per call rather than as a flow; the right side keeps only the description
        // field of the loaded about data.
        override suspend fun invoke(
            eventId: String,
        ): Either<EventAboutErrors.DefaultError, String> {
            val result = getEventAbout(eventId)
                .map { it.description }
                .mapLeft { EventAboutErrors.DefaultError }
            return result
        }
    }
}
