/*
 * Turns the organizer domain model into organizer UI state for the event-detail screen. Info
 * becomes a HasOrganizer state whose listeners send taps back through the screen's callbacks, and
 * NoOrganizer becomes Missing. An organizer tap goes out as an effect carrying the id and type. A
 * follow tap goes out as an event carrying a followable snapshot.
 */
package com.callevik.android.features.eventdetails.presentation.mapper

import com.callevik.android.features.eventdetails.domain.model.Organizer
import com.callevik.android.features.eventdetails.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEvents
import com.callevik.android.ui.organizer.model.OrganizerListeners
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.organizer.model.OrganizerUI
import com.callevik.legacy.common.analytics.GACategory
import com.callevik.shared.utilities.toUiModel

/**
 * Maps an [Organizer] to an [OrganizerState].
 */
internal fun Organizer.toUiModel(
    events: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit
): OrganizerState =
    when (val organizer = this) {
        is Organizer.Info -> {
            // The image URL falls back to an empty string when there is no image. `isFollowed`
            // comes from the domain `following` flag.
            OrganizerState.Content.HasOrganizer(
                info = OrganizerUI(
                    id = organizer.id,
                    name = organizer.name,
                    followers = organizer.followers,
                    isShowingFollowers = organizer.isShowingFollowers,
                    summary = organizer.summary,
                    url = organizer.image?.toUiModel()?.url ?: "",
                    isFollowed = organizer.following,
                    listeners = OrganizerListeners(
                        onOrganizerClicked = {
                            effect.invoke {
                                // The effect is built only when the `effect` callback invokes this
                                // factory. It carries both the organizer id and its type.
                                EventDetailEffects.OnOrganizerPressed(
                                    id = organizer.id,
                                    type = organizer.type
                                )
                            }
                        },
                        onFollowClicked = {
                            events.invoke(EventDetailEvents.FollowPressed(organizer.toFollowable()))
                        }
                    )
                )
            )
        }

        // A missing organizer gets its own state rather than an empty HasOrganizer.
        Organizer.NoOrganizer -> OrganizerState.Content.Missing
    }

/**
 * This is called inside the follow listener, so `isFollowed` holds the `following` value of the
 * captured Info. The source is always tagged as the listing page.
 */
private fun Organizer.Info.toFollowable(): FollowableOrganizer = FollowableOrganizer(
    id = this.id,
    name = this.name,
    source = GACategory.LISTING,
    sourceLabel = "Listing page",
    isFollowed = this.following
)
