/*
 * Turns a domain Event into the EventDetailUiModel that the event detail screen shows, and turns a
 * NetworkFailure into an error model with a retry action. Event.toUiModel builds each screen
 * section from the event's info, venue, organizer, sessions, widget content and tags, and hands
 * the nested parts to the helper mappers below. User actions become lambdas. Some report through
 * events, and one-shot reactions go through effect, which takes a factory lambda instead of a
 * finished effect. No state is kept here, and every listener captures the Event as it was when the
 * model was built.
 */
package com.callevik.android.features.eventdetail.presentation.mapper

import com.callevik.android.features.eventdetail.domain.analytics.getBy
import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.Tag
import com.callevik.android.features.eventdetail.presentation.EventAnalyticsInfo
import com.callevik.android.features.eventdetail.presentation.EventDetailUiModel
import com.callevik.android.features.eventdetail.presentation.EventErrorUiModel
import com.callevik.android.features.eventdetail.presentation.EventErrors
import com.callevik.android.features.eventdetail.presentation.EventSessionState
import com.callevik.android.features.eventdetail.presentation.Idle
import com.callevik.android.features.eventdetail.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.presentation.StateReconstructionData
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetail.presentation.views.AgendaState
import com.callevik.android.features.eventdetail.presentation.views.FaqState
import com.callevik.android.features.eventdetail.presentation.views.NavBarContent
import com.callevik.android.features.eventdetail.presentation.views.NavBarListeners
import com.callevik.android.features.eventdetail.presentation.views.NavBarState
import com.callevik.android.features.eventdetail.presentation.views.SummaryState
import com.callevik.android.features.eventdetail.presentation.views.SummaryUI
import com.callevik.android.features.eventdetail.presentation.views.TagUI
import com.callevik.android.features.eventdetail.presentation.views.TagsState
import com.callevik.android.features.eventdetail.presentation.views.TitleState
import com.callevik.android.features.ticketselection.ui.presentation.model.TicketSelectorState
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.NoInternet
import com.callevik.android.language.core.errors.Timeout
import com.callevik.android.language.core.text.ellipsize
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.android.ui.image.ImageResource as Image
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.platform.models.domain.ImageResource
import kotlinx.collections.immutable.toImmutableList

/**
 * The model is rebuilt from a new Event for changed data to show, because every listener and flag
 * reads values captured from this receiver.
 */
fun Event.toUiModel(
    events: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit
): EventDetailUiModel {

    // The nav bar gets a title shortened by ellipsize(20), while TitleState further down keeps the
    // full title. onLikePressed picks Disliked or Liked from the captured info.liked value and
    // then always emits LikePressed. A second tap before a rebuild sends the same direction again.
    return EventDetailUiModel(
        navBar = NavBarState.Content(
            NavBarContent(
                title = info.title.ellipsize(20),
                isLiked = info.liked,
                isActionable = organizer != Organizer.NoOrganizer,
                listeners = NavBarListeners(
                    onBackPressed = { effect { EventDetailEffects.BackPressed } },
                    onLikePressed = {
                        val likedEvent = this.toLikeable()
                        if (info.liked)
                            events(EventDetailEvents.Disliked(likedEvent))
                        else
                            events(EventDetailEvents.Liked(likedEvent))
                        effect { EventDetailEffects.LikePressed(likedEvent) }
                    },
                    onChatPressed = {
                        (organizer as? Organizer.Info)?.id?.let {
                            // Chat only does something when the organizer is Organizer.Info with a
                            // non-null id. isActionable is true for every organizer except
                            // NoOrganizer, so a tap can still do nothing.
                            events(EventDetailEvents.ContactOrganizer(it))
                        }
                    },
                    onActionsPressed = {
                        events(EventDetailEvents.ReportEvent)
                    }
                )
            )
        ),
        heroImages = this.info.images.toCarouselState(),
        title = TitleState.Content(info.title),
        summary = SummaryState.Content(
            summary = SummaryUI(
                title = info.summary,
                description = info.description.description,
                category = this.info.toUiCategory(),
                carouselState = info.description.images.map {
                    // Each description image string becomes an ImageResource that uses the same
                    // string as both url and fallback.
                    ImageResource(
                        url = it,
                        fallback = it
                    )
                }.toDescriptionCarouselState(),
                videoUrl = info.description.videos.toImmutableList(),
                secondExperiment = info.description.secondExperiment,
                thirdExperiment = info.description.thirdExperiment,
                showViewMore = true,
                onReadMoreClicked = { effect { EventDetailEffects.ReadMorePressed(info.description.secondExperiment) } },
                onReadLessClicked = { effect { EventDetailEffects.ReadLessPressed } }
            )
        ),
        venue = venue.toUiModel(effect),
        organizer = organizer.toUiModel(events, effect),
        sessions = EventSessionState.Content(
            eventSessionsUiModel = sessions.toUiModel(info, venue, events, effect),
            formulaEventSessionUiSubState = Idle
        ),
        analyticsInfo = EventAnalyticsInfo(
            eventId = info.id,
            sessionTypes = sessions.getBy(),
            onMoreLikeThisViewed = { effect { EventDetailEffects.MoreLikeThisViewed } }
        ),
        stateReconstructionData = StateReconstructionData(
            info = info,
            venue = venue
        ),
        agenda = content.toAgendaUrl(),
        faq = content.toFaqUrl(),
        tags = tags.toUiModel(effect),
        ticketSelectorState = TicketSelectorState(
            eventUrl = info.url,
            myTicketsPressedEffect = { effect { EventDetailEffects.MyTicketsPressed } },
            onAttachWebViewToHeapEffect = { heapWebView -> effect { EventDetailEffects.OnAttachWebViewToHeap(heapWebView) } }
        )
    )
}

// Only the first nine tags are shown
private fun List<Tag>.toUiModel(effect: (() -> EventDetailEffects) -> Unit): TagsState.Content {
    // A list of fewer than nine tags is kept whole. An empty list still gives Content, holding an
    // empty list.
    return TagsState.Content(
        tags = this.take(9).map { tag ->
            TagUI(header = tag.tagName) {
                // Each tag's lambda captures its own tagName, so a click reports the tag that was
                // tapped.
                effect { EventDetailEffects.TagClicked(tag.tagName) }
            }
        }.toImmutableList()
    )
}

fun EventWidgets.toAgendaUrl(): AgendaState.Content {
    return when (this) {
        is EventWidgets.Content -> {
            // hasAgenda() is taken to mean that agenda is non-null, because the next line
            // dereferences it with !!.
            if (this.hasAgenda())
                // The agenda file's absolutePath becomes the value stored in the state.
                AgendaState.Content.HasAgenda(this.agenda!!.absolutePath)
            else
                AgendaState.Content.NoAgenda
        }
        is EventWidgets.NoContent -> AgendaState.Content.NoAgenda
    }
}

fun EventWidgets.toFaqUrl(): FaqState.Content {
    return when (this) {
        is EventWidgets.Content -> {
            // This relies on the same rule as the agenda mapper: hasFaq() is taken to mean faq is
            // non-null before !! and absolutePath.
            if (this.hasFaq())
                FaqState.Content.HasFaqs(this.faq!!.absolutePath)
            else
                FaqState.Content.NoFaqs
        }
        is EventWidgets.NoContent -> FaqState.Content.NoFaqs
    }
}

/**
 * An empty list gives NoImages rather than an empty ImageList. Otherwise each image is mapped with
 * ImageResource.toUiModel, and ImageList keeps its default visible-item count.
 */
private fun List<ImageResource>.toCarouselState(): HeroCarouselState = when {
    this.isEmpty() -> HeroCarouselState.NoImages
    else -> HeroCarouselState.ImageList(this.map { it.toUiModel() }.toImmutableList())
}

/**
 * This matches toCarouselState but passes maxItemsVisible = 99 for the description carousel.
 */
private fun List<ImageResource>.toDescriptionCarouselState(): HeroCarouselState = when {
    this.isEmpty() -> HeroCarouselState.NoImages
    else -> HeroCarouselState.ImageList(
        images = this.map { it.toUiModel() }.toImmutableList(),
        maxItemsVisible = 99
    )
}

/**
 * Only url and edgeColor are carried into the UI image, so fallback is dropped here.
 */
fun ImageResource.toUiModel(): Image = Image(
    url,
    edgeColor
)

/**
 * The LikeableEvent has the event id, title, a fixed LISTING category and label, and the liked
 * flag at build time. These are sent with both the Liked/Disliked event and the LikePressed
 * effect.
 */
private fun Event.toLikeable(): LikeableEvent = LikeableEvent(
    info.id,
    info.title,
    AnalyticsCategory.LISTING,
    "Listing page",
    info.liked
)

fun NetworkFailure.toUiModel(
    events: (EventDetailEvents) -> Unit
): EventErrorUiModel {
    // The failure's message is passed to the UI model as it is.
    val message = this.message
    // NoInternet and Timeout both map to ConnectivityError. Every other NetworkFailure subtype
    // becomes UnknownError.
    val errors = when (this) {
        is NoInternet -> EventErrors.ConnectivityError
        is Timeout -> EventErrors.ConnectivityError
        else -> EventErrors.UnknownError
    }
    // Each call of reload sends a new Reload event, so retries are not limited here.
    val reload = { events(EventDetailEvents.Reload) }

    return EventErrorUiModel(errors, message, reload)
}
