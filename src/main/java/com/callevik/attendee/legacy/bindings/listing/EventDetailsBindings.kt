/*
 * Hilt module in the singleton component that adapts event-detail use cases to the external
 * interfaces other code consumes. Each provider wraps a use case in an anonymous object. The
 * external-links provider maps a flow of widget results into an event description. The about
 * provider maps a suspended result down to its description text. In both, every left-side error
 * collapses into one fixed error value, so callers never see the underlying cause.
 */
package com.callevik.attendee.legacy.bindings.listing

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

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.Flow

@Module
@InstallIn(SingletonComponent::class)
internal class EventDetailsBindings {
    @Provides
    fun provideGetEventExternalLinks(
        getEventDescription: GetEventDescription
    ): GetEventExternalLinks = object : GetEventExternalLinks {
        override operator fun invoke(
            eventID: String
        ): Flow<Either<EventDetailErrors.StructuredContentError, EventDescription>> =
            getEventDescription.invoke(eventID).mapRight {
                // Content keeps the faq and agenda absolutePath values, which are null when those
                // are absent, along with the carousels. NoContent yields a description built from
                // its defaults.
                when (it) {
                    is EventWidgets.Content -> EventDescription(
                        faqURL = it.faq?.absolutePath,
                        agendaURL = it.agenda?.absolutePath,
                        carousels = it.carousel,
                    )

                    EventWidgets.NoContent -> EventDescription()
                }
            }.mapLeft { EventDetailErrors.StructuredContentError }
    }

    @Provides
    fun provideGetEventAbout(getEventAbout: GetEventAbout): GetEventAboutExternal =
        object : GetEventAboutExternal {
            override suspend operator fun invoke(eventId: String): Either<EventAboutErrors.DefaultError, String> =
                getEventAbout(eventId).mapLeft {
                    EventAboutErrors.DefaultError
                }.mapRight {
                    it.description
                }
        }
}
