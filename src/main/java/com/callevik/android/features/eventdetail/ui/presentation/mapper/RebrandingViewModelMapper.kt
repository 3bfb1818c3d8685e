/*
 * Turns the event-detail domain models (gallery media, venue, organizer, lineup, agenda,
 * good-to-know, social graph, invites, follow toast and similar events) into the UI state objects
 * the rebranded event-detail screen renders. Each mapper is a stateless extension function that
 * picks a state variant with a `when` over the model. User actions are wired in as callbacks that
 * do one of two things: pass an EventDetailEvents value to the `events`/`event` callback, or pass
 * `effect` a lambda that builds an EventDetailEffects value. Many text fields are `@Composable`
 * lambdas rather than strings, so string resources and formatting are resolved when the screen
 * composes. No state is shared between the functions, and they can be called in any order.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.SimilarEventsState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.SimilarEventState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.Banner
import com.callevik.android.features.eventdetail.ui.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AttachMoney
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.artist.ui.model.LineupState
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.di.toCategory
import com.callevik.android.features.eventdetail.domain.model.AgeRestriction
import com.callevik.android.features.eventdetail.domain.model.Agenda
import com.callevik.android.features.eventdetail.domain.model.BasicEvent
import com.callevik.android.features.eventdetail.domain.model.BffRefundPolicy
import com.callevik.android.features.eventdetail.domain.model.EventDuration
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.GoodToKnow
import com.callevik.android.features.eventdetail.domain.model.Host
import com.callevik.android.features.eventdetail.domain.model.Kind
import com.callevik.android.features.eventdetail.domain.model.Lineup
import com.callevik.android.features.eventdetail.domain.model.LocationType
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.Parking
import com.callevik.android.features.eventdetail.domain.model.PartialLineup
import com.callevik.android.features.eventdetail.domain.model.Performer
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.domain.model.RefundPolicyType
import com.callevik.android.features.eventdetail.domain.model.Slot
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.ui.presentation.PreloadedVenue
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.AgendaListeners
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.AgendaState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.Description
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.EventInfoEntry
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.EventInfoState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.FaqContent
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.GalleryState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.GoodToKnowCardState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.GoodToKnowListeners
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.GoodToKnowState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.HighlightAgeRestriction
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.HighlightDoorsOpen
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.HighlightDuration
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.HighlightLocation
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.HighlightNextSession
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.HighlightParking
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.HighlightsContent
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.Host as HostUi
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.Hosts
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.Image
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.LocationState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.Media
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.Session
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.Timeslot
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.Track
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.VideoLocation
import com.callevik.android.features.organizer.OrganizerAvatarState
import com.callevik.android.features.organizer.OrganizerListeners
import com.callevik.android.features.organizer.OrganizerState
import com.callevik.android.features.organizer.component.FollowToastComponent
import com.callevik.android.features.organizer.state.FollowToastState
import com.callevik.android.features.socialgraph.core.domain.model.ConnectAction
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOptionComponent
import com.callevik.android.features.socialgraph.core.domain.model.InviteToConnectComponent
import com.callevik.android.features.socialgraph.core.domain.model.InviteToFindFriendsComponent
import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph
import com.callevik.android.features.socialgraph.state.InviteToConnectListeners
import com.callevik.android.features.socialgraph.state.InviteToConnectState
import com.callevik.android.features.socialgraph.state.InviteToFindFriendsState
import com.callevik.android.features.socialgraph.ui.Friend
import com.callevik.android.features.socialgraph.ui.SocialGraphState
import com.callevik.android.language.core.time.DateAndTime
import com.callevik.android.language.core.time.DateFormattingOptions
import com.callevik.android.language.core.time.DateTimeRange
import com.callevik.android.language.core.time.HasStart
import com.callevik.android.language.core.time.formatDateTime
import com.callevik.android.language.core.time.formatShortDate
import com.callevik.android.language.core.time.formatTime
import com.callevik.android.ui.video.VideoPlayerListeners
import com.callevik.platform.models.NavigationMode
import com.callevik.platform.models.domain.ImageResource

import kotlin.time.Duration
import kotlinx.collections.immutable.toImmutableList

/**
 * Chooses the gallery variant from the combined count of images and videos, and gives every video
 * listeners tagged with the carousel location. For example, 0 images and 0 videos gives NoMedia, 1
 * image gives Single with that image, 0 images and 1 video gives Single with the video, and 2
 * images plus 1 video gives Multi with the images and the video in separate lists.
 */
internal fun List<ImageResource>.toGalleryState(
    videos: List<String>,
    effect: (() -> EventDetailEffects) -> Unit
): GalleryState =
    when (size + videos.size) {
        // Both lists are empty, so there is nothing to show.
        0 -> GalleryState.NoMedia
        1 ->
            GalleryState.Single(
                when {
                    // With a total of one, a single video means the image list is empty, so the
                    // video is taken; otherwise the one item is an image. Each `map` here yields a
                    // one-element list, and `first()` unwraps it.
                    videos.size == 1 -> videos.map { video ->
                        Media.Video(video, video.toListeners(VideoLocation.CAROUSEL, effect))
                    }.first()
                    else -> map { Media.Image(it.toUiModel()) }.first()
                },
                onSwipedRight = { effect { EventDetailEffects.SwipeRightEvent } },
                onFullScreenClicked = { effect { EventDetailEffects.TriggersGallery } },
                onListingClickPauseVideo = { videoSecondsDuration, percVideoPlayed -> effect { EventDetailEffects.ListingClickPauseVideo(videoSecondsDuration, percVideoPlayed) } },
                onListingClickUnmuteVideo = { effect { EventDetailEffects.ListingClickUnmuteVideo } }
            )
        else ->
            GalleryState.Multi(
                images = map { Media.Image(it.toUiModel()) }.toImmutableList(),
                videos = videos.map { video ->
                    video.toListeners(VideoLocation.CAROUSEL, effect)
                        .let { listeners -> Media.Video(video, listeners) }
                }.toImmutableList(),
                onSwipedRight = { effect { EventDetailEffects.SwipeRightEvent } },
                onFullScreenClicked = { effect { EventDetailEffects.TriggersGallery } },
                onListingClickPauseVideo = { videoSecondsDuration, percVideoPlayed -> effect { EventDetailEffects.ListingClickPauseVideo(videoSecondsDuration, percVideoPlayed) } },
                onListingClickUnmuteVideo = { effect { EventDetailEffects.ListingClickUnmuteVideo } }
            )
    }

/**
 * The three listeners report, in order, a playback error, a playback start and a playback stop,
 * each tagged with this video and its location.
 */
internal fun String.toListeners(
    videoLocation: VideoLocation,
    effect: (() -> EventDetailEffects) -> Unit
) = VideoPlayerListeners(
    { effect { EventDetailEffects.VideoPlaybackError(this, videoLocation, it) } },
    { effect { EventDetailEffects.VideoPlaybackStart(this, videoLocation) } },
    { effect { EventDetailEffects.VideoPlaybackStop(this, videoLocation) } },
)

/**
 * Only ranges that implement HasStart carry a start to format; any other range gives an empty
 * string.
 */
internal fun DateTimeRange.toConversionBarTime(online: Boolean) =
    if (this is HasStart) {
        // Online events are formatted with onUserTimezone set to true; for other events the option
        // is set to false.
        start.formatDateTime { onUserTimezone = online }
    } else {
        ""
    }

/**
 * Builds the date text for the conversion bar.
 */
internal fun conversionBarDateString(
    hasSeries: Boolean,
    schedule: DateTimeRange,
    online: Boolean,
    multipleDatesLabel: String
) =
    if (hasSeries) {
        // An event in a series shows the caller's label whatever its schedule holds, for example
        // the label text instead of the first date.
        multipleDatesLabel
    } else {
        // A single event shows the start of its schedule, or an empty string when the range has no
        // start.
        schedule.toConversionBarTime(online)
    }

/**
 * Returns a composable lambda instead of a string, so the resource lookups run during composition.
 */
internal fun Venue.toCategoryLocation(): @Composable () -> String =
    when (this) {
        is Venue.Info -> ({ toAddress() })
        is Venue.Online -> ({ stringResource(R.string.online_event) })
        // Both of these venues show the same to-be-announced text.
        Venue.ToBeAnnounced, Venue.NoVenue -> ({ stringResource(R.string.location_to_be_announced) })
    }

/**
 * Builds the location line from the venue data already available before the full event loads. A
 * null venue wins over the online flag, and the online flag wins over the address.
 */
internal fun PreloadedVenue?.toLocationPreloaded(isOnline: Boolean): @Composable () -> String =
    when {
        // With no preloaded venue the line is empty rather than the to-be-announced text.
        this == null -> ({ "" })
        // An online event shows the online label even if the preloaded venue carries an address.
        isOnline -> ({ stringResource(R.string.online_event) })
        // The address form is used only when address, country and city are all non-empty; if any
        // one is missing, the line falls through to the to-be-announced text.
        address.isNotEmpty() && country.isNotEmpty() && city.isNotEmpty() -> {
            // US venues also show the region next to the city
            val location = if (country == "US") "$city, $region" else city
            // For example, address "1 Main St", city "Austin", region "TX" and country "US" give
            // "1 Main St • Austin, TX", while country "ES" and city "Madrid" give "1 Main St •
            // Madrid".
            if (address.isEmpty()) ({ location }) else ({ "$address • $location" })
        }
        else -> ({ stringResource(R.string.location_to_be_announced) })
    }

@Composable
internal fun StringBuilder.appendIf(
    condition: () -> Boolean,
    string: @Composable () -> String
) = apply {
    // The condition is checked first, and the string lambda runs only when the condition holds.
    if (condition()) {
        append(string())
    }
}

/**
 * Builds the summary rows in a fixed order: age, duration, then refund. For example, an all-ages
 * event of 90 minutes gives three rows, while an event with no restriction and a zero duration
 * gives only the refund row.
 */
internal fun BasicEvent.toEventInfo(): EventInfoState =
    buildList {
        // NoRestriction gets no row at all, so the age row's empty-text case is never reached from
        // here.
        if (this@toEventInfo.info.ageRestriction !is AgeRestriction.NoRestriction) {
            add(this@toEventInfo.info.addAgeRestrictionInfo())
        }
        // A zero or negative duration gets no row; a duration of one minute or more gets one.
        if (this@toEventInfo.info.duration.isPositive()) {
            add(this@toEventInfo.info.duration.addDurationInfo())
        }
        // Every event gets a refund row, including one whose policy is NOT_DEFINED.
        add(this@toEventInfo.ticketing.refundPolicy.addRefundPolicyItem())
    }
        .run(EventInfoState::Content)

/**
 * Age row with a person icon whose text is picked when the row composes.
 */
internal fun EventInfo.addAgeRestrictionInfo() =
    EventInfoEntry.Title(
        Icons.Outlined.Person,
        {
            // The two restrictions that carry an age are cast explicitly to read it, and that age
            // fills the resource placeholder; for example, a minimum age of 18 fills
            // R.string.age_plus with 18.
            when (this@addAgeRestrictionInfo.ageRestriction) {
                is AgeRestriction.MinimumAge ->
                    stringResource(
                        R.string.age_plus,
                        (this@addAgeRestrictionInfo.ageRestriction as AgeRestriction.MinimumAge).age
                    )

                is AgeRestriction.UnderAgeWithGuardian ->
                    stringResource(
                        R.string.under_age_with_guardian,
                        (this@addAgeRestrictionInfo.ageRestriction as AgeRestriction.UnderAgeWithGuardian).age
                    )

                AgeRestriction.AllAges -> stringResource(R.string.all_ages)
                // toEventInfo filters this case out, so an empty text shows only if the function
                // is called directly.
                AgeRestriction.NoRestriction -> ""
            }
        }
    )

/**
 * Refund row with a money icon; each policy type maps to exactly one string resource.
 */
internal fun RefundPolicy.addRefundPolicyItem() =
    EventInfoEntry.Title(
        Icons.Outlined.AttachMoney,
        {
            stringResource(
                id = when (policyType) {
                    RefundPolicyType.FLEXIBLE -> R.string.refunds_up_to_one_day
                    RefundPolicyType.MODERATE -> R.string.refunds_up_to_seven_days
                    RefundPolicyType.STRICT -> R.string.refunds_up_to_thirty_days
                    RefundPolicyType.NO_REFUNDS -> R.string.refund_policy_no_refunds
                    RefundPolicyType.NOT_DEFINED -> R.string.refunds_reviwed_case_by_case
                }
            )
        }
    )

/**
 * Duration row with a clock icon, built from the whole days, hours and minutes in the duration.
 */
internal fun Duration.addDurationInfo() =
    EventInfoEntry.Title(
        Icons.Outlined.Schedule,
        {
            // Seconds and nanoseconds are dropped. The parts that are present are appended back to
            // back with no separator added here; for example, 1 day 2 h 30 min gives three parts
            // and 2 h gives only the hours part.
            toComponents { days, hours, minutes, _, _ ->
                buildString {
                    // Each condition lambda is remembered per count value, so it is rebuilt only
                    // when that count changes. A zero part is skipped, so a duration under one
                    // minute gives an empty string.
                    appendIf(remember(days) { { days > 0 } }, { stringResource(R.string.duration_days, days) })
                    appendIf(remember(hours) { { hours > 0 } }, { stringResource(R.string.duration_hours, hours) })
                    appendIf(remember(minutes) { { minutes > 0 } }, { stringResource(R.string.duration_minutes, minutes) })
                }
            }
        }
    )

/**
 * Maps the lineup to the shared artist lineup state. The partial lineup, when present, decides the
 * section kind and gives each performer's tag line.
 */
internal fun Lineup.toRebranding(partialLineup: PartialLineup?) =
    when (this) {
        is Lineup.HasLineup -> LineupState.HasLineup(
            when (partialLineup) {
                // With no partial lineup, or a null one, the section kind defaults to LINEUP.
                PartialLineup.NoPartialLineup -> Kind.LINEUP
                is PartialLineup.HasPartialLineup -> partialLineup.kind
                // A null partial lineup is handled the same as NoPartialLineup.
                null -> Kind.LINEUP
            },
            performers.map { performer ->
                PerformerUi(
                    id = performer.id,
                    name = performer.name,
                    tagLine = when (partialLineup) {
                        is PartialLineup.HasPartialLineup ->
                            partialLineup.performers
                                .find { it.id == performer.id }
                                ?.tagLine
                                .orEmpty()
                        // Tag lines come only from a partial lineup, matched by performer id; a
                        // performer missing from it gets an empty tag line.
                        PartialLineup.NoPartialLineup -> ""
                        null -> ""
                    },
                    role = when (performer.role) {
                        Performer.Role.HEADLINER -> PerformerUi.Role.HEADLINER
                        Performer.Role.SUPPORTER -> PerformerUi.Role.SUPPORTER
                        Performer.Role.KEYNOTE -> PerformerUi.Role.KEYNOTE
                        // A performer with no role is shown as a supporter.
                        null -> PerformerUi.Role.SUPPORTER
                    },
                    sortOrder = performer.sortOrder,
                    biography = performer.biography,
                    images = performer.images?.map { image ->
                        PerformerUi.Image(
                            image.originalUrl,
                            image.thumbnailUrl,
                            image.fullSizeUrl
                        )
                    },
                    socialMediaLinks = performer.socialMediaLinks?.map { link ->
                        PerformerUi.SocialMediaLink(link.linkType, link.url)
                    }
                )
            }
        )
        else -> LineupState.NoLineup
    }

/**
 * Only a venue with details produces a location card. Its four transport callbacks send the same
 * coordinates, each with a different NavigationMode. Online, to-be-announced and absent venues
 * give NoLocation.
 */
internal fun Venue.toRebranding(
    effect: (() -> EventDetailEffects) -> Unit
): LocationState =
    when (this@toRebranding) {
        is Venue.Info -> LocationState.HasLocation(
            { name },
            { fullDisplayString },
            latitude,
            longitude,
            { effect { EventDetailEffects.LocationTransportPressed(latitude, longitude, NavigationMode.DRIVING) } },
            { effect { EventDetailEffects.LocationTransportPressed(latitude, longitude, NavigationMode.TRANSIT) } },
            { effect { EventDetailEffects.LocationTransportPressed(latitude, longitude, NavigationMode.CYCLING) } },
            { effect { EventDetailEffects.LocationTransportPressed(latitude, longitude, NavigationMode.WALKING) } },
        )
        else -> LocationState.NoLocation
    }

/**
 * Builds the organizer card. The follow toggle goes through `events` so the view model can change
 * the follow state, while the organizer and contact taps go out as effects.
 */
internal fun Organizer.toRebranding(
    events: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit
): OrganizerState =
    when (val it = this@toRebranding) {
        // A missing organizer hides the card.
        Organizer.NoOrganizer -> OrganizerState.Missing
        is Organizer.Info -> OrganizerState.HasOrganizer(
            id = it.id,
            avatar = it.toAvatarState(effect),
            name = it.name,
            description = it.summary,
            isShowingFollowers = it.isShowingFollowers,
            numberOfFollowers = it.followers,
            numberOfEvents = it.events,
            tenure = it.tenure,
            following = it.following,
            badgeType = it.badgeType,
            listeners = OrganizerListeners(
                onOrganizerClicked = { effect { EventDetailEffects.OnOrganizerPressed(it.id, it.type) } },
                onFollowUnfollow = { from ->
                    it.toFollowable(from.toCategory())
                        .let(EventDetailEvents::FollowPressed)
                        .let(events::invoke)
                },
                onContactClicked = { effect { EventDetailEffects.OpenContactOrganizerView(it.id) } }
            )
        )
    }

/**
 * Shared by the organizer card and the follow toast. An organizer without an image gets the
 * Missing avatar built from name and verified flag; with an image, its URL is used. A tap on
 * either avatar reports OnOrganizerPressed with the organizer's id and type.
 */
private fun Organizer.Info.toAvatarState(effect: (() -> EventDetailEffects) -> Unit) =
    when (val it = image) {
        null -> OrganizerAvatarState.Missing(
            name,
            verified
        ) { effect { EventDetailEffects.OnOrganizerPressed(id, type) } }

        else -> OrganizerAvatarState.Content(
            it.url,
            name,
            verified
        ) { effect { EventDetailEffects.OnOrganizerPressed(id, type) } }
    }

/**
 * Builds the good-to-know carousel. The highlights card always comes first, then the refund card
 * if there is a policy, then one FAQ card per FAQ in order; for example, a policy and 2 FAQs give
 * 4 cards. The fourth listener reports REFUND_POLICY_CARD as the expanded card id.
 */
internal fun GoodToKnow.toRebranding(effect: (() -> EventDetailEffects) -> Unit): GoodToKnowState =
    when (val it = this@toRebranding) {
        is GoodToKnow.HasGoodToKnow -> GoodToKnowState.Content(
            buildList {
                // The highlights card is added even when every highlight is unknown or missing.
                add(
                    with(it.highlights) {
                        HighlightsContent(
                            duration.toHighlights(),
                            ageRestriction.toHighlights(),
                            doorOpen.toHighlights(),
                            nextSession.toDateHighlights(),
                            parking.toHighlights(),
                            locationType.toHighlights()
                        )
                    }
                )
                val refund = it.refundPolicy
                // A refund card is added only for a policy the backend actually sent, and it
                // carries that policy's valid days and type.
                if (refund is BffRefundPolicy.HasPolicy) {
                    add(
                        GoodToKnowCardState.RefundPolicyContent(
                            refund.validDays,
                            refund.policyType
                        )
                    )
                }
                // FAQ cards keep the order of the faqs list.
                addAll(
                    it.faqs.map { faq ->
                        FaqContent(
                            faq.question,
                            faq.answer
                        )
                    }
                )
            },
            GoodToKnowListeners(
                { effect { EventDetailEffects.SwipeRightGoodToKnow } },
                { effect { EventDetailEffects.GoodToKnowAllExpanded } },
                { id -> effect { EventDetailEffects.GoodToKnowExpanded(id) } },
                { effect { EventDetailEffects.GoodToKnowExpanded(REFUND_POLICY_CARD) } }
            )
        )

        // No good-to-know data hides the whole section.
        GoodToKnow.NoGoodToKnow -> GoodToKnowState.NoContent
    }

/**
 * An unknown duration stays unknown; a known one passes its duration through as is.
 */
private fun EventDuration.toHighlights() =
    when (val it = this@toHighlights) {
        EventDuration.Unknown -> HighlightDuration.Unknown
        is EventDuration.Known -> HighlightDuration.Known(it.duration)
    }

/**
 * Doors-open highlight. A date-only value shows a short date; every other valid value shows only
 * its time, even if it also carries a date.
 */
private fun DateAndTime.toHighlights() =
    when (this@toHighlights) {
        // An invalid value makes the doors-open time unknown.
        DateAndTime.Invalid -> HighlightDoorsOpen.Unknown
        is DateAndTime.Valid.DateOnly -> HighlightDoorsOpen.At(formatShortDate { })
        is DateAndTime.Valid.TimeOnly -> HighlightDoorsOpen.At(formatTime { })
        is DateAndTime.Valid.WithTime -> HighlightDoorsOpen.At(formatTime { })
        is DateAndTime.Valid.WithTimeZone -> HighlightDoorsOpen.At(formatTime { })
    }

/**
 * Next-session highlight, the reverse of the doors-open one: only a time-only value shows a time,
 * and every other valid value shows a short date.
 */
private fun DateAndTime.toDateHighlights() =
    when (this@toDateHighlights) {
        // An invalid value makes the next session unknown.
        DateAndTime.Invalid -> HighlightNextSession.Unknown
        is DateAndTime.Valid.DateOnly -> HighlightNextSession.Date(formatShortDate { })
        is DateAndTime.Valid.TimeOnly -> HighlightNextSession.Date(formatTime { })
        is DateAndTime.Valid.WithTime -> HighlightNextSession.Date(formatShortDate { })
        is DateAndTime.Valid.WithTimeZone -> HighlightNextSession.Date(formatShortDate { })
    }

/**
 * One-to-one mapping; the restrictions that carry an age pass that age on.
 */
private fun AgeRestriction.toHighlights() =
    when (this) {
        AgeRestriction.NoRestriction -> HighlightAgeRestriction.Unrestricted
        AgeRestriction.AllAges -> HighlightAgeRestriction.AllAges
        is AgeRestriction.MinimumAge -> HighlightAgeRestriction.MinimumAge(age)
        is AgeRestriction.UnderAgeWithGuardian -> HighlightAgeRestriction.WithGuardian(age)
    }

/**
 * One-to-one mapping from location type to the highlight value of the same name.
 */
private fun LocationType.toHighlights() =
    when (this) {
        LocationType.ONLINE -> HighlightLocation.ONLINE
        LocationType.IN_PERSON -> HighlightLocation.IN_PERSON
        LocationType.TO_BE_ANNOUNCED -> HighlightLocation.TO_BE_ANNOUNCED
        LocationType.NO_LOCATION -> HighlightLocation.NO_LOCATION
    }

/**
 * One-to-one mapping from parking option to the highlight value of the same name.
 */
private fun Parking.toHighlights() =
    when (this) {
        Parking.FREE -> HighlightParking.FREE
        Parking.PAID -> HighlightParking.PAID
        Parking.MISSING -> HighlightParking.MISSING
        Parking.NO -> HighlightParking.NO
    }

/**
 * Chooses the host variant by count: none gives NoHosts, one gives Single and more give Multi in
 * list order. Each host's image is wrapped in Image.HasImage as given.
 */
private fun List<Host>.toUi() =
    when {
        isEmpty() -> Hosts.NoHosts
        size == 1 ->
            HostUi(
                Image.HasImage(first().image),
                first().name
            ).run(Hosts::Single)
        else -> map { host ->
            HostUi(
                Image.HasImage(host.image),
                host.name
            )
        }.run(Hosts::Multi)
    }

/**
 * Only the empty string counts as no description; a whitespace-only string still becomes
 * HasDescription.
 */
private fun String.toUi() =
    when {
        isNotEmpty() -> Description.HasDescription(this)
        else -> Description.NoDescription
    }

/**
 * Picks the agenda layout. The single-day check runs first, so an agenda with both flags set is
 * shown as a single day; with neither flag set, it is NoAgenda. Both layouts get the same three
 * listeners.
 */
internal fun Agenda.toRebranding(effect: (() -> EventDetailEffects) -> Unit): AgendaState =
    when {
        // The single-day layout uses only the first track's slots, so it needs at least one track;
        // `first()` throws on an empty list.
        this is Agenda.HasAgenda && hasASingleDay ->
            AgendaState.SingleDay(
                tracks.first()
                    .slots
                    .map { slot ->
                        Session(
                            slot.toTimeslot(),
                            slot.title,
                            slot.hosts.toUi(),
                            slot.description.toUi()
                        )
                    },
                AgendaListeners(
                    { effect { EventDetailEffects.ListingAgendaViewFull } },
                    { effect { EventDetailEffects.ListingAgendaReadMore } },
                    { effect { EventDetailEffects.ListingAgendaDaySelector } }
                )
            )
        // The multi-day layout keeps one Track per agenda track, with its title and its sessions
        // in order.
        this is Agenda.HasAgenda && hasMultipleDays ->
            AgendaState.MultipleDays(
                tracks.map {
                    // Each slot becomes a session with its formatted time, title, hosts and
                    // description, in the same way as in the single-day layout.
                    Track(
                        it.title,
                        it.slots
                            .map { slot ->
                                Session(
                                    slot.toTimeslot(),
                                    slot.title,
                                    slot.hosts.toUi(),
                                    slot.description.toUi()
                                )
                            }
                    )
                },
                AgendaListeners(
                    { effect { EventDetailEffects.ListingAgendaViewFull } },
                    { effect { EventDetailEffects.ListingAgendaReadMore } },
                    { effect { EventDetailEffects.ListingAgendaDaySelector } }
                )
            )
        else -> AgendaState.NoAgenda
    }

/**
 * Maps the "friends going" block. Loaded friends show with their total count. A user who is not
 * connected sees a prompt only when askToConnect is set, and a logged-out user always sees the
 * prompt. A load still in progress shows Loading, and an error hides the block.
 */
internal fun SocialGraph.toRebranding(effect: (() -> EventDetailEffects) -> Unit) =
    when (this) {
        is SocialGraph.HasSocialGraph -> SocialGraphState.Content(
            friends.map { socialFriend ->
                Friend(
                    socialFriend.name,
                    socialFriend.profilePhotoUrl
                )
            },
            total
        ) { effect { EventDetailEffects.FriendsGoingClicked } }

        is SocialGraph.NoSocialGraph -> when {
            // The prompt reports true here and false for the logged-out case, so the tap effect
            // tells whether the user was logged in.
            askToConnect -> SocialGraphState.SyncPending { effect { EventDetailEffects.SeeIfFriendsAreGoingClicked(true) } }
            else -> SocialGraphState.Hidden
        }

        is SocialGraph.NotLoggedIn -> SocialGraphState.SyncPending { effect { EventDetailEffects.SeeIfFriendsAreGoingClicked(false) } }
        is SocialGraph.NotLoaded -> SocialGraphState.Loading
        is SocialGraph.Error -> SocialGraphState.Hidden
    }

/**
 * In the find-friends invite, every action dispatches HideFindFriends once it has handled the tap.
 * Where a tap also sends an effect, the effect goes first.
 */
internal fun InviteToFindFriendsComponent.toState(
    event: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit
) =
    when (this@toState) {
        is InviteToFindFriendsComponent.Hidden -> InviteToFindFriendsState.Hidden
        is InviteToFindFriendsComponent.ShouldInviteToFindFriends -> InviteToFindFriendsState
            .DisplayInvite(
                isUserAuthenticated = isLoggedIn,
                onFindFriendsClicked = {
                    effect {
                        // The login state of this component decides the effect: a logged-in user
                        // goes straight to finding friends, anyone else is sent through login
                        // first.
                        if (isLoggedIn) EventDetailEffects.FindFriendsClicked else EventDetailEffects.LoginAndFindFriendsClicked
                    }
                    event(EventDetailEvents.HideFindFriends)
                },
                onHowItWorksClicked = {
                    effect { EventDetailEffects.HowItWorksClicked }
                    event(EventDetailEvents.HideFindFriends)
                },
                onDismissInvite = { event(EventDetailEvents.HideFindFriends) }
            )

        is InviteToFindFriendsComponent.DisplayConfirmation -> InviteToFindFriendsState
            .DisplayFriendsLoadedConfirmation { event(EventDetailEvents.HideFindFriends) }
    }

/**
 * Maps the invite-to-connect component. A connect tap is always tracked first and then acts
 * according to the connection option. The result and follow-sent variants clear themselves through
 * HideConnectResult, and Unavailable hides the block.
 */
internal fun InviteToConnectComponent.toInviteToConnectState(
    events: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit
) =
    when (this@toInviteToConnectState) {
        is InviteToConnectComponent.ShouldInviteToConnect -> InviteToConnectState.DisplayInvite(
            name = userName,
            profilePicture = userPictureUrl,
            connectionOption = connectionOption,
            listeners = InviteToConnectListeners(
                onConnectClicked = {
                    effect { EventDetailEffects.TrackConnectionOptionPerformed(connectionOption) }
                    when (val option = connectionOption) {
                        is ConnectionOptionComponent.RequiringAuthentication ->
                            effect { EventDetailEffects.OpenLoginToConnectWithSharingUser }

                        is ConnectionOptionComponent.RequiringRegistration ->
                            effect { EventDetailEffects.RegisterInSocialGraphAndConnect(id) }

                        is ConnectionOptionComponent.AlreadyRegistered ->
                            when (option.connectAction) {
                                // Sending a follow request and following back both result in the
                                // same SendFollowRequest effect, carrying the component's id.
                                ConnectAction.SEND_FOLLOW_REQUEST,
                                ConnectAction.FOLLOW_BACK -> effect { EventDetailEffects.SendFollowRequest(id) }

                                // Accepting uses the same id. Any other connect action is only
                                // tracked and causes no further effect.
                                ConnectAction.ACCEPT_FOLLOW_REQUEST -> effect { EventDetailEffects.AcceptFollowRequest(id) }
                                else -> Unit
                            }
                    }
                },
                onInvitationIgnored = { maybeLater ->
                    effect { EventDetailEffects.TrackInvitationToConnectIgnored(maybeLater) }
                },
                onInvitationDisplayed = {
                    effect { EventDetailEffects.TrackInviteToConnectDisplayed }
                }
            )
        )

        is InviteToConnectComponent.ShouldDisplayConnectResult -> InviteToConnectState.DisplayResult(
            name = name,
            profilePicture = profilePicture,
            connectResult = result,
            onHideResult = {
                events(EventDetailEvents.HideConnectResult)
            }
        )

        is InviteToConnectComponent.ShouldInviteToFindFriendsOnFollowSent -> InviteToConnectState
            .DisplayLoadFriendsOnFollowSent(
                onDisplayed = { effect { EventDetailEffects.TrackInviteToFindFriendsOnFollowSentDisplayed } },
                onLoadFriendsClicked = { effect { EventDetailEffects.RequestPermissionAndFindFriends } },
                onDismissInvite = {
                    effect { EventDetailEffects.TrackInviteToFindFriendsOnFollowSentDismissed }
                    events(EventDetailEvents.HideConnectResult)
                }
            )

        // An unavailable invite shows nothing.
        InviteToConnectComponent.Unavailable -> InviteToConnectState.Hidden
    }

/**
 * Maps the follow toast state. The organizer is passed in because the followed toast shows the
 * organizer's name and avatar.
 */
internal fun FollowToastComponent.toState(
    organizer: Organizer,
    event: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit
) = when (this@toState) {
    // A followed toast needs organizer details; with NoOrganizer it stays hidden.
    FollowToastComponent.DisplayFollowed -> when (organizer) {
        is Organizer.Info -> FollowToastState.DisplayFollowed(
            name = organizer.name,
            organizerAvatarState = organizer.toAvatarState(effect),
            onHide = { event(EventDetailEvents.HideFollowToast) }
        )

        is Organizer.NoOrganizer -> FollowToastState.Hidden
    }

    // The unfollowed toast carries no organizer data and shows whatever the organizer is.
    FollowToastComponent.DisplayUnfollowed -> FollowToastState.DisplayUnfollowed {
        event(EventDetailEvents.HideFollowToast)
    }

    // Each visible toast dispatches HideFollowToast when it hides.
    FollowToastComponent.Hidden -> FollowToastState.Hidden
}

/**
 * A slot whose schedule equals DateTimeRange.Invalid has no time row; any other schedule shows its
 * formatted time.
 */
internal fun Slot.toTimeslot() =
    when {
        schedule == DateTimeRange.Invalid -> Timeslot.NoTimeslot
        else -> Timeslot.HasTimeslot(schedule.formatTime { })
    }

/** The good-to-know card id reported when the refund policy card is opened. */
private const val REFUND_POLICY_CARD = "refund_policy"

/**
 * The "more like this" events as the similar events row shows them: each one's picture, banner
 * (promoted or its category), name, date, price, like state and friends going; liking goes through
 * the view model, a tap opens the event and a shown card is reported as an impression.
 */
internal fun MoreLikeThisEvents.toSimilarEvents(
    events: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit
): SimilarEventsState =
    if (this.events.isEmpty()) {
        // With no similar events, the row uses the Empty state.
        SimilarEventsState.Empty
    } else {
        // Each card builds its own LikeableEvent tagged with the listing category and the "Related
        // events" label, which is used for both like and unlike.
        SimilarEventsState.Content(
            this.events.map { event ->
                val likeable = LikeableEvent(event.id, event.name, AnalyticsCategory.LISTING, "Related events", event.isSaved)
                // The image is the first image URL, or an empty string when there are none. The
                // banner is Promoted when ad metadata is present, and otherwise the event's
                // category. The like toggle reads isSaved as it was at mapping time: a saved event
                // dispatches Disliked and an unsaved one dispatches Liked.
                SimilarEventState.Content(
                    id = event.id,
                    image = event.images.firstOrNull()?.url.orEmpty(),
                    banner = event.adsMetadata?.let { Banner.Promoted(it) } ?: Banner.Category { event.category },
                    title = { event.name },
                    date = { event.date },
                    pricing = { event.pricing.toRestylePricing() },
                    liked = event.isSaved,
                    socialGraphState = event.friends.toRebranding(effect),
                    onLiked = {
                        events(if (event.isSaved) EventDetailEvents.Disliked(likeable) else EventDetailEvents.Liked(likeable))
                    },
                    onClicked = {
                        events(EventDetailEvents.OnMoreLikeThisEventClicked(event.id))
                        effect {
                            // The click effect carries the friends total only when the friends
                            // data is loaded; in every other social-graph state it is null. The
                            // click also dispatches OnMoreLikeThisEventClicked to the view model
                            // before this effect.
                            EventDetailEffects.OnMoreLikeThisEventClicked(
                                event.id,
                                (event.friends as? SocialGraph.HasSocialGraph)?.total
                            )
                        }
                    },
                    onShown = { events(EventDetailEvents.TrackImpression(event.id)) },
                )
            },
            goToSimilarEvents = { effect { EventDetailEffects.GoToSimilarEvents } },
        )
    }
