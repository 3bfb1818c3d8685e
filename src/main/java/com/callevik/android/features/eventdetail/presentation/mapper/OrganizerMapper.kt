/*
 * Maps the event-detail `Organizer` domain model to the organizer section's UI state, and connects
 * its listeners to the screen's event and effect callbacks. A missing organizer yields a content
 * state with no data, not an empty card. Organizer clicks go out only as effects. Follow clicks go
 * out only as events, with a bookmark category taken from the UI format that was clicked.
 */
package com.callevik.android.features.eventdetail.presentation.mapper

import com.callevik.android.features.eventdetail.di.EventDetailBookmarkCategory
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEvents
import com.callevik.android.ui.organizer.model.OrganizerListeners
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.organizer.model.OrganizerUI
import com.callevik.android.ui.organizer.model.OrganizerUIFormat

internal fun Organizer.toUiModel(
    events: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit,
): OrganizerState =
    when (val organizer = this) {
        // `NoOrganizer` has no fields, so it maps straight to the `Missing` state.
        Organizer.NoOrganizer -> OrganizerState.Content.Missing
        is Organizer.Info ->
            OrganizerState.Content.HasOrganizer(
                OrganizerUI(
                    id = organizer.id,
                    name = organizer.name,
                    description = organizer.summary,
                    followers = organizer.followers,
                    showingFollowers = organizer.isShowingFollowers,
                    imageUrl = organizer.image?.toUiModel()?.url.orEmpty(),
                    followedByAttendee = organizer.following,
                    listeners =
                        OrganizerListeners(
                            onOrganizerClick = {
                                effect { EventDetailEffects.OnOrganizerPressed(organizer.id, organizer.type) }
                            },
                            onFollowClick = { format ->
                                events(
                                    EventDetailEvents.FollowPressed(
                                        organizer.toFollowable(format.toBookmarkCategory()),
                                    ),
                                )
                            },
                        ),
                ),
            )
    }

/**
 * `attendeeFollows` is the `following` value captured when the UI model was built, meaning the
 * state before the press; the location is fixed.
 */
private fun Organizer.Info.toFollowable(category: EventDetailBookmarkCategory.Organizer): FollowableOrganizer =
    FollowableOrganizer(
        id = id,
        name = name,
        category = category,
        location = "Listing page",
        attendeeFollows = following,
    )

/**
 * The `when` has no `else` branch, so adding an `OrganizerUIFormat` value fails to compile until
 * it is mapped here.
 */
internal fun OrganizerUIFormat.toBookmarkCategory(): EventDetailBookmarkCategory.Organizer {
    return when (this) {
        OrganizerUIFormat.Compact -> EventDetailBookmarkCategory.Organizer.ListingCompact
        OrganizerUIFormat.Panel -> EventDetailBookmarkCategory.Organizer.ListingPanel
    }
}
