/*
 * Holds the event detail screen's loaded data as one immutable value and turns it into a
 * RebrandingDetailScreenState for the UI. Results of separate loads (the basic event, the BFF
 * event, similar events, the social graph and the lineup) are merged in through the plus operators
 * and the on...Error methods. User actions such as liking, following or connecting go through
 * methods that return a component instead of changing this one, so the caller keeps swapping its
 * current value for the returned one. toViewState then picks loading, error, preload, protected,
 * degraded or full content from which parts have arrived. The private builders map each part to
 * its view state and wire clicks to the events and effect callbacks. Top-level helpers choose the
 * conversion bar's button text, date label and gallery layout.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.mapper.toRestylePricing
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration

import com.callevik.android.features.artist.ui.model.LineupState
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics
import com.callevik.android.features.eventdetail.domain.analytics.ListingAnalyticsLabel
import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.domain.model.BasicEvent
import com.callevik.android.features.eventdetail.domain.model.BffEvent
import com.callevik.android.features.eventdetail.domain.model.BffRefundPolicy
import com.callevik.android.features.eventdetail.domain.model.CheckoutFlow
import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.Lineup
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.Overview
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.domain.model.RefundPolicyType
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.android.features.eventdetail.domain.model.TicketingStatus
import com.callevik.android.features.eventdetail.domain.model.UrgencySignals
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.ui.presentation.EventAnalyticsInfo
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailListeners
import com.callevik.android.features.eventdetail.ui.presentation.EventErrorUiModel
import com.callevik.android.features.eventdetail.ui.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.ui.presentation.PreloadedInfo
import com.callevik.android.features.eventdetail.ui.presentation.RebrandingDetailScreenState
import com.callevik.android.features.eventdetail.ui.presentation.ScreenReconstructionInfo
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toUiModel
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toPurchaseClickedCallback
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toErrorType
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toRebrandingUiModel
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toRebranding
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toState
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toInviteToConnectState
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toCategoryLocation
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toEventInfo
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toLocationPreloaded
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toGalleryState
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toLikeable
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toDescriptionCarouselState
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toListeners
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.ConversionBarState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.DiscountState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.EventTypeState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.GalleryState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.HeaderState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.LocationState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.Media
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.NavBarState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.SignalState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.SummaryState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.TitleState
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.VideoLocation
import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.features.organizer.component.FollowToastComponent
import com.callevik.android.features.socialgraph.core.domain.model.ConnectResult
import com.callevik.android.features.socialgraph.core.domain.model.ConnectableUser
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOptionComponent
import com.callevik.android.features.socialgraph.core.domain.model.InviteToConnectComponent
import com.callevik.android.features.socialgraph.core.domain.model.InviteToFindFriendsComponent
import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph
import com.callevik.android.features.socialgraph.core.domain.model.mapper.toInviteToConnectComponent
import com.callevik.android.features.socialgraph.ui.SocialGraphState
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.Unknown
import com.callevik.android.language.core.time.DateTimeRange
import com.callevik.android.shared.presentation.State
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.android.ui.image.ImageResource
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.domain.model.Gallery
import com.callevik.android.features.eventdetail.domain.model.TicketingVertical
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toSimilarEvents
import com.callevik.android.features.eventdetail.ui.presentation.mapper.conversionBarDateString
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.AgendaState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.GoodToKnowState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.SimilarEventsState

/**
 * Every field is a val, and each part starts as a NotLoaded, Hidden, Unavailable or NoLineup
 * default, so a fresh instance describes a screen with nothing received yet. Each update copies
 * all eight fields and swaps one or a few. Because fields never change, the lazy values below stay
 * valid for the whole life of an instance.
 */
@Suppress("TooManyFunctions")
class RebrandingDetailComponent(
    private val event: DetailEventComponent = DetailEventComponent.NotLoaded,
    internal val bff: DetailBffComponent = DetailBffComponent.NotLoaded,
    private val similar: DetailSimilarEventsComponent = DetailSimilarEventsComponent.NotLoaded,
    private val friends: SocialGraph = SocialGraph.NotLoaded,
    private val inviteToFindFriends: InviteToFindFriendsComponent = InviteToFindFriendsComponent.Hidden,
    private val inviteToConnect: InviteToConnectComponent = InviteToConnectComponent.Unavailable,
    private val lineup: Lineup = Lineup.NoLineup,
    private val followToast: FollowToastComponent = FollowToastComponent.Hidden
) : State {

    val isEventReceived: Boolean
        get() = event is DetailEventComponent.Received

    val isDestinationEventError: Boolean
        get() = event is DetailEventComponent.Error

    private val loading: Boolean by lazy { bff is DetailBffComponent.NotLoaded }

    /**
     * @return the place id for the event, or empty string if we have no bff or destination
     */
    val venueId: String by lazy {
        // The basic event wins over the BFF: with both received, the event's venue id is returned
        // even if the BFF's placeId differs. The BFF value is turned into text with toString,
        // whatever type placeId has.
        when {
            event is DetailEventComponent.Received -> event.event.venue.id
            bff is DetailBffComponent.Received -> bff.info.basicInfo.placeId.toString()
            else -> ""
        }
    }

    /**
     * True only for a pending invite whose connection option requires the user to sign in first.
     * Every other invite state, including a shown connect result, gives false.
     */
    val requiringAuthenticationToConnect: Boolean
        get() = inviteToConnect is InviteToConnectComponent.ShouldInviteToConnect &&
            inviteToConnect.connectionOption is ConnectionOptionComponent.RequiringAuthentication

    val isInviteToConnectUnavailable: Boolean
        get() = inviteToConnect is InviteToConnectComponent.Unavailable

    /**
     * Gets a [NetworkFailure] coming from destination or bff, or null if there isn't any.
     */
    val errorObject: NetworkFailure? by lazy {
        // The basic event's error is checked first, so when both loads failed only that failure is
        // reported. A Received part never yields an error here, because the on...Error methods
        // keep Received values.
        when {
            event is DetailEventComponent.Error -> event.error
            bff is DetailBffComponent.Error -> bff.error
            else -> null
        }
    }

    /**
     * Evaluated once when the instance is built, not lazily. A missing basicInfo or a missing flag
     * counts as no series. Since every update builds a new instance, the value always follows the
     * BFF part that instance holds.
     */
    internal val hasSeries: Boolean = bff.basicInfo?.hasSeries ?: false

    private val ticketing: Ticketing by lazy {
        // Used by every conversion bar, by the urgency signals and by the series banner. When the
        // BFF has no ticketing, a default Ticketing is built instead: status NotAvailable.Hidden,
        // checkout flow OTHER, pricing NoPricing, and NO_REFUNDS unless basicInfo carries a
        // HasPolicy. With that status the regular bar is hidden, and it is not purchasable unless
        // the listing has a series.
        bff.ticketing ?: Ticketing(
            eventId = bff.basicInfo?.id ?: "",
            by = bff.ticketing?.by ?: "",
            url = bff.ticketing?.url,
            externallyTicketed = false,
            checkoutFlow = bff.checkoutFlow ?: CheckoutFlow.OTHER,
            pricing = bff.pricing ?: Pricing.NoPricing,
            status = TicketingStatus.NotAvailable.Hidden,
            refundPolicy = when (val rp = bff.basicInfo?.refundPolicy) {
                is BffRefundPolicy.HasPolicy -> RefundPolicy(
                    validDays = rp.validDays,
                    refundPolicyDetails = "",
                    policyType = (bff.basicInfo?.refundPolicy as BffRefundPolicy.HasPolicy).policyType
                )
                else -> RefundPolicy(
                    refundPolicyDetails = "",
                    policyType = RefundPolicyType.NO_REFUNDS
                )
            },
            listingAnalyticLabel = ListingAnalyticsLabel.TICKET_TYPE_UNKNOWN,
            useAllInPrice = bff.ticketing?.useAllInPrice ?: false
        )
    }

    /**
     * Both ends may be null when basicInfo is missing. The range is built once per instance and
     * shared by the conversion bar date, the purchase callback and the share sheet.
     */
    private val schedule: DateTimeRange = DateTimeRange(
        bff.basicInfo?.startDate,
        bff.basicInfo?.endDate
    )

    /**
     * Stores the basic event as received, replacing any earlier value, an Error included. Unlike
     * plus(SocialGraph), it does not write the current friend count into the event. The count
     * therefore only reaches an event that was already present when the social graph arrived.
     */
    operator fun plus(event: BasicEvent): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = DetailEventComponent.Received(event),
            bff = bff,
            similar = similar,
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * Replaces the BFF part with Received whatever it held before, so a BFF arriving after
     * onBffError clears that error.
     */
    operator fun plus(bff: BffEvent): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = DetailBffComponent.Received(bff),
            similar = similar,
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * Null unless the basic event is Received; an Error and a NotLoaded event both give null.
     */
    val eventReceived: BasicEvent?
        get() = (event as? DetailEventComponent.Received)?.event

    val bffEventReceived: BffEvent?
        get() = (bff as? DetailBffComponent.Received)?.info

    val isEventBffReceived: Boolean get() = bff is DetailBffComponent.Received

    /**
     * Replaces the similar events part outright. Likes and ad removals applied to an earlier list
     * are not carried over to this one.
     */
    operator fun plus(similar: MoreLikeThisEvents): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = bff,
            similar = DetailSimilarEventsComponent.Received(similar),
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    operator fun plus(friends: SocialGraph): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = when (event) {
                is DetailEventComponent.Received -> {
                    // Besides storing the graph, this copies its friend total into a received
                    // basic event. Any other graph, NotLoaded or Error, sets the count to 0. For
                    // example, a HasSocialGraph with total 5 rewrites the event with
                    // numberOfFriends 5.
                    val friendsNumber = when (friends) {
                        is SocialGraph.HasSocialGraph -> friends.total
                        else -> 0
                    }
                    val event =
                        event.event.updateNumberFriends(numberOfFriends = friendsNumber)
                    // The rewritten event replaces the stored one, so the count from the latest
                    // graph overwrites any count set earlier.
                    DetailEventComponent.Received(event = event)
                }
                else -> event
            },
            bff = bff,
            similar = similar,
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * Replaces the lineup as given. shouldTrackScreen does not check the lineup, so its arrival
     * alone never makes the screen trackable.
     */
    operator fun plus(lineup: Lineup): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = bff,
            similar = similar,
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * A lineup failure becomes Lineup.NoLineup, the same value used for a listing without a
     * lineup, so nothing downstream can tell the two apart.
     */
    fun onLineupError(error: NetworkFailure): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = bff,
            similar = similar,
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = Lineup.NoLineup,
            followToast = followToast
        )
    }

    /**
     * A failure never overwrites an event that already arrived. Only NotLoaded or an earlier Error
     * becomes Error(error), so the latest failure wins until the event is received.
     */
    fun onEventError(error: NetworkFailure): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = when (event) {
                is DetailEventComponent.Received -> event
                else -> DetailEventComponent.Error(error)
            },
            bff = bff,
            similar = similar,
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * Mirrors onEventError for the BFF part: a Received BFF is kept, otherwise Error(error) is
     * stored. toViewState turns this into an error screen unless the basic event is still
     * NotLoaded.
     */
    fun onBffError(error: NetworkFailure): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = when (bff) {
                is DetailBffComponent.Received -> bff
                else -> DetailBffComponent.Error(error)
            },
            similar = similar,
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * A loaded HasSocialGraph survives, and any other state becomes SocialGraph.Error.
     * SocialGraph.Error carries no failure value.
     */
    fun onFriendsError(error: NetworkFailure): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = bff,
            similar = similar,
            friends = when (friends) {
                is SocialGraph.HasSocialGraph -> friends
                else -> SocialGraph.Error
            },
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * Keeps a Received list; otherwise Error(error) is stored, and toSimilarEventsState later
     * turns it into SimilarEventsState.Error with this failure.
     */
    fun onSimilarEventsError(error: NetworkFailure): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = bff,
            similar = when (similar) {
                is DetailSimilarEventsComponent.Received -> similar
                else -> DetailSimilarEventsComponent.Error(error)
            },
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * Both like and dislike go through the id-matching update below, so the id may belong to the
     * main event or to one of the similar events.
     */
    fun like(id: String) = updateBookmarkStatus(id, status = true)

    fun dislike(id: String) = updateBookmarkStatus(id, status = false)

    /**
     * Applies the like status using the basic event's own id, and returns this unchanged while the
     * basic event is not received. The id is also checked against the BFF and handed to the
     * similar list, so a BFF with the same id is updated too.
     */
    fun updateBookmarkStatus(liked: Boolean): RebrandingDetailComponent {
        val event = (event as? DetailEventComponent.Received) ?: return this
        return updateBookmarkStatus(event.event.info.id, liked)
    }

    /**
     * Same as above but keyed on the BFF's own id, which works when only the BFF has arrived.
     * Without a received BFF nothing changes.
     */
    fun updateBFFBookmarkStatus(liked: Boolean): RebrandingDetailComponent {
        val bff = (bff as? DetailBffComponent.Received) ?: return this
        return updateBookmarkStatus(bff.info.basicInfo.id, liked)
    }

    /**
     * Forwards to removeAds, which only touches the similar events list.
     */
    fun removeAd(id: String) = removeAds(id)

    /**
     * Applies one like status to every part that can hold the id. The basic event and the BFF
     * event change only when their id equals it, while the similar list always gets the call and
     * does its own matching in updateLikeStatus. For example, liking a similar event's id leaves
     * the main event and the BFF untouched.
     */
    private fun updateBookmarkStatus(id: String, status: Boolean): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = when (event) {
                is DetailEventComponent.Received -> {
                    if (event.event.info.id == id) {
                        DetailEventComponent.Received(event.event.updateLikeStatus(status))
                    } else {
                        event
                    }
                }

                else -> event
            },
            bff = when (bff) {
                is DetailBffComponent.Received -> {
                    if (bff.info.basicInfo.id == id) {
                        DetailBffComponent.Received(
                            bff.info.updateLikeStatus(status)
                        )
                    } else {
                        bff
                    }
                }

                else -> bff
            },
            similar = when (similar) {
                is DetailSimilarEventsComponent.Received -> {
                    DetailSimilarEventsComponent.Received(similar.info.updateLikeStatus(id, status))
                }

                else -> similar
            },
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * Only a Received similar list is rebuilt; NotLoaded or Error lists are returned as they are.
     */
    private fun removeAds(id: String): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = bff,
            similar = when (similar) {
                is DetailSimilarEventsComponent.Received -> {
                    DetailSimilarEventsComponent.Received(similar.info.removeAdsStatus(id))
                }

                else -> similar
            },
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * The confirmed flag only decides whether the follow toast appears; the stored follow status
     * changes either way.
     */
    fun follow(
        id: String,
        confirmed: Boolean
    ) = updateFollowStatus(id, status = true, confirmed)

    fun unfollow(
        id: String,
        confirmed: Boolean
    ) = updateFollowStatus(id, status = false, confirmed)

    /**
     * Updates the organizer's follow status in each part whose organizer matches the id, then
     * decides the toast from the BFF part alone.
     */
    private fun updateFollowStatus(
        id: String,
        status: Boolean,
        confirmed: Boolean
    ): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = when (event) {
                is DetailEventComponent.Received -> {
                    if (event.event.organizer.matches(id)) {
                        DetailEventComponent.Received(
                            event.event.updateFollowStatus(status)
                        )
                    } else {
                        event
                    }
                }

                else -> event
            },
            bff = when (bff) {
                is DetailBffComponent.Received -> {
                    if (bff.info.organizer.matches(id)) {
                        DetailBffComponent.Received(
                            bff.info.updateFollowStatus(status)
                        )
                    } else {
                        bff
                    }
                }

                else -> bff
            },
            similar = similar,
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = if (bff is DetailBffComponent.Received &&
                bff.info.organizer.matches(id) &&
                bff.info.organizer is Organizer.Info &&
                confirmed
            ) {
                // The toast needs a received BFF whose organizer matches the id and is an
                // Organizer.Info, plus a confirmed action. For example, following with confirmed
                // false updates the status but keeps the previous toast. Here bff is this
                // instance's current value, not the copy being built.
                if (status) FollowToastComponent.DisplayFollowed else FollowToastComponent.DisplayUnfollowed
            } else {
                followToast
            }
        )
    }

    /**
     * A null user, or one the mapper cannot turn into an invite, leaves no invite to connect. Any
     * earlier invite or shown connect result is replaced.
     */
    fun setSharingUser(sharingUser: ConnectableUser?): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = bff,
            similar = similar,
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = when (sharingUser) {
                null -> InviteToConnectComponent.Unavailable
                else -> sharingUser.toInviteToConnectComponent() ?: InviteToConnectComponent.Unavailable
            },
            lineup = lineup,
            followToast = followToast
        )
    }

    fun hideFollowToast(): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = bff,
            similar = similar,
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = FollowToastComponent.Hidden
        )
    }

    /**
     * Only a pending invite has the name and picture needed to show the result, so they are copied
     * from it. A result that arrives in any other state clears the invite to Unavailable.
     */
    fun onConnectResult(connectResult: ConnectResult): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = bff,
            similar = similar,
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect = when (inviteToConnect) {
                is InviteToConnectComponent.ShouldInviteToConnect -> {
                    InviteToConnectComponent.ShouldDisplayConnectResult(
                        name = inviteToConnect.name,
                        pictureUrl = inviteToConnect.pictureUrl,
                        result = connectResult
                    )
                }

                else -> InviteToConnectComponent.Unavailable
            },
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * Switches the find-friends prompt to its confirmation state, whatever the prompt held before.
     */
    fun onConfirmFriendsLoaded(): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = bff,
            similar = similar,
            friends = friends,
            inviteToFindFriends = InviteToFindFriendsComponent.DisplayConfirmation,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * Shows the find-friends prompt and carries the sign-in flag into its state.
     */
    fun onInviteToFindFriends(isLoggedIn: Boolean): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = bff,
            similar = similar,
            friends = friends,
            inviteToFindFriends = InviteToFindFriendsComponent.ShouldInviteToFindFriends(
                isLoggedIn = isLoggedIn
            ),
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * Hides the find-friends prompt and leaves the invite to connect untouched.
     */
    fun onHideFindFriends(): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = bff,
            similar = similar,
            friends = friends,
            inviteToFindFriends = InviteToFindFriendsComponent.Hidden,
            inviteToConnect = inviteToConnect,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * inviteToConnect is replaced. Every other field is kept as it is.
     */
    fun onInviteToFindFriendsOnFollowSent(): RebrandingDetailComponent {
        return RebrandingDetailComponent(
            event = event,
            bff = bff,
            similar = similar,
            friends = friends,
            inviteToFindFriends = inviteToFindFriends,
            inviteToConnect =
            InviteToConnectComponent.ShouldInviteToFindFriendsOnFollowSent,
            lineup = lineup,
            followToast = followToast
        )
    }

    /**
     * Error states count as loaded here: a failed event or BFF still lets tracking go ahead once
     * all four parts have settled. The lineup, the invites and the toast are not waited for.
     */
    fun shouldTrackScreen(): Boolean {
        // Check that all is carrying information for the analytics tracking
        return friends !is SocialGraph.NotLoaded &&
            similar !is DetailSimilarEventsComponent.NotLoaded &&
            bff !is DetailBffComponent.NotLoaded &&
            event !is DetailEventComponent.NotLoaded
    }

    /**
     * Chooses the whole screen state in one pass. A preloaded gallery is built first from
     * PreloadedInfo. The basic event's state then selects among loading, error, preload,
     * protected, degraded and full content, and the BFF part decides which content builder runs.
     * The two feature flags and analytics only reach the conversion bar.
     */
    @Suppress("ComplexMethod", "LongMethod", "LongParameterList", "NestedBlockDepth")
    internal fun toViewState(
        events: (EventDetailEvents) -> Unit,
        effect: (() -> EventDetailEffects) -> Unit,
        preloadedInfo: PreloadedInfo?,
        isWaitlistListingEnabled: Boolean,
        isPaidOnlineEventConversionTextEnabled: Boolean,
        analytics: EventDetailAnalytics
    ): RebrandingDetailScreenState {
        // The preloaded gallery is used only while the later state would otherwise be
        // GalleryState.Loading. The content builders swap a Loading gallery for the loaded one, so
        // any non-Loading preloaded gallery stays on screen even after the BFF gallery arrives.
        // Without PreloadedInfo the result is Loading.
        val preloadedGallery = preloadedInfo?.let {
            // A totalMedia of 0 gives Loading rather than NoMedia, so the real gallery is built
            // later from loaded data.
            when (it.totalMedia) {
                0 -> GalleryState.Loading

                1 -> {
                    // With one media item, a non-empty video URL is preferred; a null or empty URL
                    // counts as no video. Otherwise the first preloaded image is shown, with its
                    // URL used for both ImageResource URL arguments.
                    val preloadedVideo = if (it.video.url.isNullOrEmpty().not()) {
                        it.video.url?.let { url ->
                            Media.Video(
                                url = url,
                                listeners = url.toListeners(
                                    VideoLocation.GALLERY,
                                    effect
                                )
                            )
                        }
                    } else {
                        null
                    }
                    // Example: totalMedia 1, an empty video URL and images [a] give a Single
                    // showing image a.
                    GalleryState.Single(
                        media = preloadedVideo ?: Media.Image(
                            ImageResource(
                                it.images.first(),
                                it.images.first(),
                                null
                            )
                        )
                    )
                }

                else -> {
                    // With two or more items, every preloaded image is listed plus at most one
                    // video, since PreloadedInfo carries a single video URL. Example: images [a,
                    // b] and a video URL give a Multi with two images and one video.
                    val preloadedVideo = if (it.video.url.isNullOrEmpty().not()) {
                        it.video.url?.let { url ->
                            listOf(
                                Media.Video(
                                    url = url,
                                    listeners = url.toListeners(
                                        VideoLocation.GALLERY,
                                        effect
                                    )
                                )
                            )
                        }
                    } else {
                        emptyList()
                    }
                    GalleryState.Multi(
                        images = it.images.map { image ->
                            Media.Image(
                                ImageResource(
                                    image,
                                    image,
                                    null
                                )
                            )
                        },
                        videos = preloadedVideo ?: emptyList()
                    )
                }
            }
        } ?: GalleryState.Loading

        // The basic event's state is checked first, and the BFF part refines each case.
        return when (event) {
            is DetailEventComponent.Error -> when (bff) {
                is DetailBffComponent.Received -> when {
                    // With the basic event failed, a received BFF can still fill the screen.
                    // Protected events go to the protected state, and available ones to degraded
                    // content with empty urgency signals, since those come only from the basic
                    // event. Unavailable ones get an error built from the basic event's failure.
                    bff.isProtected -> protectedContentState(
                        eventInfo = bff.info.getEventInfo(),
                        effect = effect,
                        events = events
                    )

                    bff.info.availability.isAvailable -> {
                        degradedContentState(
                            galleryState = preloadedGallery,
                            info = bff.info.getEventInfo(),
                            urgencySignals = UrgencySignals(),
                            effect = effect,
                            events = events,
                            isWaitlistListingEnabled = isWaitlistListingEnabled,
                            isPaidOnlineEventConversionTextEnabled = isPaidOnlineEventConversionTextEnabled,
                            analytics = analytics
                        )
                    }
                    else -> {
                        errorState(
                            effect = effect,
                            events = events,
                            networkFailure = event.error
                        )
                    }
                }

                is DetailBffComponent.Error -> {
                    // Both loads failed, and the BFF's failure is the one shown.
                    errorState(
                        effect = effect,
                        events = events,
                        networkFailure = bff.error
                    )
                }

                else -> {
                    // The BFF is still loading, so the basic event's failure is not shown yet.
                    loadingState()
                }
            }

            DetailEventComponent.NotLoaded -> {
                // Before the basic event arrives, PreloadedInfo allows a partial screen. A
                // protected preload shows the loader instead, so no preloaded content appears for
                // a protected event.
                if (preloadedInfo != null) {
                    if (preloadedInfo.isProtected) {
                        loadingState()
                    } else {
                        preloadContentState(
                            galleryState = preloadedGallery,
                            preloadedInfo = preloadedInfo,
                            effect = effect,
                            events = events
                        )
                    }
                } else {
                    loadingState()
                }
            }

            is DetailEventComponent.Received -> {
                // Passes when the BFF is not loaded yet, or is received and available. A BFF Error
                // or a received but unavailable BFF goes to the error branch below. Example: event
                // Received with BFF NotLoaded passes, matches neither Received case, and falls
                // through to the event-only checks.
                if ((bff.isAvailable || bff !is DetailBffComponent.Received) &&
                    bff !is DetailBffComponent.Error
                ) {
                    when {
                        // A degraded BFF gives the protected state or degraded content. The
                        // degraded content keeps the basic event's urgency signals.
                        bff.isDegraded && bff is DetailBffComponent.Received -> {
                            when {
                                bff.isProtected -> {
                                    protectedContentState(
                                        eventInfo = bff.info.getEventInfo(),
                                        effect = effect,
                                        events = events
                                    )
                                }
                                else -> {
                                    degradedContentState(
                                        galleryState = preloadedGallery,
                                        info = bff.info.getEventInfo(),
                                        urgencySignals = event.event.urgencySignals,
                                        effect = effect,
                                        events = events,
                                        isWaitlistListingEnabled = isWaitlistListingEnabled,
                                        isPaidOnlineEventConversionTextEnabled =
                                        isPaidOnlineEventConversionTextEnabled,
                                        analytics = analytics
                                    )
                                }
                            }
                        }

                        // A full BFF gives the content state built mostly from BFF data. The basic
                        // event still supplies event info, its organizer for merging, and urgency
                        // signals.
                        !bff.isDegraded && bff is DetailBffComponent.Received -> {
                            bffContentState(
                                galleryState = preloadedGallery,
                                venue = bff.venue,
                                event = event.event,
                                info = bff.info.getEventInfo(),
                                urgencySignals = event.event.urgencySignals,
                                effect = effect,
                                events = events,
                                isWaitlistListingEnabled = isWaitlistListingEnabled,
                                isPaidOnlineEventConversionTextEnabled =
                                isPaidOnlineEventConversionTextEnabled,
                                analytics = analytics
                            )
                        }

                        // Reached only while the BFF is still NotLoaded, so the basic event alone
                        // decides between protected and content.
                        event.event.info.protected -> {
                            protectedContentState(
                                eventInfo = event.event.info,
                                effect = effect,
                                events = events
                            )
                        }
                        else -> {
                            contentState(
                                galleryState = preloadedGallery,
                                venue = event.event.venue,
                                event = event.event,
                                info = event.event.info,
                                urgencySignals = event.event.urgencySignals,
                                effect = effect,
                                events = events,
                                isWaitlistListingEnabled = isWaitlistListingEnabled,
                                isPaidOnlineEventConversionTextEnabled =
                                isPaidOnlineEventConversionTextEnabled,
                                analytics = analytics
                            )
                        }
                    }
                } else {
                    // Only a BFF Error or a received but unavailable BFF reaches this branch. The
                    // latter has no failure of its own, so an Unknown failure is built for the
                    // error screen.
                    val networkFailure = when (bff) {
                        is DetailBffComponent.Error -> bff.error
                        DetailBffComponent.NotLoaded -> Unknown("")
                        is DetailBffComponent.Received -> Unknown("")
                    }
                    errorState(
                        effect = effect,
                        events = events,
                        networkFailure = networkFailure
                    )
                }
            }
        }
    }

    private fun loadingState(): RebrandingDetailScreenState.Loading {
        return RebrandingDetailScreenState.Loading()
    }

    /**
     * The error screen keeps a loading nav bar. Its reload first tracks the retry tap and then
     * asks for a separate reload of the data. Privacy is private only when basicInfo says listed
     * is false; a missing BFF or a missing flag reports public, with an empty category.
     */
    private fun errorState(
        effect: (() -> EventDetailEffects) -> Unit,
        events: (EventDetailEvents) -> Unit,
        networkFailure: NetworkFailure
    ): RebrandingDetailScreenState.Error {
        return RebrandingDetailScreenState.Error(
            navBarState = NavBarState.Loading(),
            error = EventErrorUiModel(
                toErrorType(networkFailure),
                "",
                reloadClicked = {
                    effect { EventDetailEffects.TrackRetryButton }
                    events(EventDetailEvents.LoadSeparately)
                },
                onBackPressed = { effect { EventDetailEffects.BackPressed } }
            ),
            analytics = EventAnalyticsInfo(
                privacy = if (bff.basicInfo?.listed == false) PRIVATE_EVENT else PUBLIC_EVENT,
                category = bff.basicInfo?.category.orEmpty(),
                legacyTrackerDelegate = {}
            )
        )
    }

    @Suppress("LongParameterList")
    private fun preloadContentState(
        galleryState: GalleryState,
        preloadedInfo: PreloadedInfo,
        effect: (() -> EventDetailEffects) -> Unit,
        events: (EventDetailEvents) -> Unit
    ): RebrandingDetailScreenState.PreloadContent {
        // Builds the early screen from PreloadedInfo: the title and bookmark come from it, and the
        // header's social graph always shows Loading. The conversion bar, urgency signals, signal
        // and discount are fixed to Loading, empty or none values until real data arrives.
        val socialGraphState = inviteToFindFriends.toState(events, effect)
        val inviteToConnectState = inviteToConnect.toInviteToConnectState(events, effect)
        return RebrandingDetailScreenState.PreloadContent(
            navBarState = NavBarState.Loading(),
            headerState = HeaderState.Content(
                title = TitleState.Content(preloadedInfo.title),
                socialGraphState = SocialGraphState.Loading,
                favorite = preloadedInfo.isBookmarked
            ),
            eventTypeState = if (preloadedInfo.venue == null && preloadedInfo.startDate.isNullOrEmpty()) {
                // Event type shows Loading only when both the venue and the start date are
                // missing. With either one present, the location and the date are shown, and a
                // missing date becomes empty text.
                EventTypeState.Loading
            } else {
                EventTypeState.Content(
                    preloadedInfo.venue.toLocationPreloaded(isOnline = preloadedInfo.isOnline),
                    date = { preloadedInfo.startDate.orEmpty() }
                )
            },
            summaryState = if (preloadedInfo.summary.isNotEmpty()) {
                // The preloaded summary fills both the short and the full text, and an empty
                // summary shows Loading.
                SummaryState.Content(
                    short = preloadedInfo.summary,
                    full = preloadedInfo.summary,
                    onReadMoreClicked = { effect { EventDetailEffects.ReadMorePressed } },
                    onReadLessClicked = { effect { EventDetailEffects.ReadLessPressed } }
                )
            } else {
                SummaryState.Loading
            },
            conversionBarState = ConversionBarState.Loading,
            urgencySignalsState = UrgencySignalsUI(emptyList(), emptyList()),
            signalState = SignalState.NoSignal,
            discountState = DiscountState.NoDiscount,
            isBannerVisible = false,
            analytics = EventAnalyticsInfo(
                privacy = if (bff.basicInfo?.listed == false) PRIVATE_EVENT else PUBLIC_EVENT,
                category = bff.basicInfo?.category.orEmpty(),
                legacyTrackerDelegate = {}
            ),
            galleryState = galleryState,
            inviteToConnectState = inviteToConnectState,
            inviteToFindFriendsState = socialGraphState
        )
    }

    private fun protectedContentState(
        eventInfo: EventInfo,
        effect: (() -> EventDetailEffects) -> Unit,
        events: (EventDetailEvents) -> Unit
    ): RebrandingDetailScreenState.ProtectedContent {
        // A protected event gets only the nav bar, analytics and a trigger that emits
        // OnProtectedEventOpened with the event URL. No other event data is placed in this state.
        return RebrandingDetailScreenState.ProtectedContent(
            navBarState = getNavBarState(
                eventInfo.title,
                eventInfo.liked,
                eventInfo.toLikeable(),
                events = events,
                effect = effect
            ),
            analytics = EventAnalyticsInfo(
                privacy = if (eventInfo.listed == false) PRIVATE_EVENT else PUBLIC_EVENT,
                category = eventInfo.category,
                legacyTrackerDelegate = {}
            ),
            onProtectedContentTriggered = {
                effect { EventDetailEffects.OnProtectedEventOpened(eventInfo.url) }
            }
        )
    }

    /**
     * Called only while the BFF is NotLoaded, so good-to-know shows Loading and the agenda shows
     * NoAgenda. Venue, summary (the event's own summary first) and the organizer section come from
     * the basic event. The conversion bar gets bff.organizer or NoOrganizer, not the merged
     * organizer used by the organizer section and its click.
     */
    @Suppress("LongParameterList")
    private fun contentState(
        galleryState: GalleryState,
        venue: Venue,
        event: BasicEvent,
        info: EventInfo,
        urgencySignals: UrgencySignals,
        effect: (() -> EventDetailEffects) -> Unit,
        events: (EventDetailEvents) -> Unit,
        isWaitlistListingEnabled: Boolean,
        isPaidOnlineEventConversionTextEnabled: Boolean,
        analytics: EventDetailAnalytics
    ): RebrandingDetailScreenState.Content {
        val navBarState = getNavBarState(
            info.title,
            info.liked,
            info.toLikeable(),
            events,
            effect
        )
        // A Loading gallery here means there was no usable preload, so the gallery is built from
        // BFF or event media. Any other preloaded gallery is kept as it is.
        val galleryStateIfNeeded = when (galleryState) {
            GalleryState.Loading -> toGalleryState(effect)
            else -> galleryState
        }
        return RebrandingDetailScreenState.Content(
            navBarState = navBarState,
            galleryState = galleryStateIfNeeded,
            eventTypeState = EventTypeState.Content(venue.toCategoryLocation()),
            headerState = HeaderState.Content(
                title = TitleState.Content(info.title),
                socialGraphState = friends.toRebranding(effect),
                favorite = info.liked
            ),
            summaryState = toSummaryState(false, effect),
            eventInfoState = event.toEventInfo(),
            locationState = venue.toRebranding(effect),
            lineupState = lineup.toRebranding(bff.partialLineup),
            goodToKnowState = bff.toGoodToKnow(effect = effect),
            agendaState = bff.toAgenda(effect),
            organizerState = event.organizer.plus(bff.organizer)
                .toRebranding(events, effect),
            similarEvents = similar.toSimilarEventsState(events, effect),
            conversionBarState = toRebrandingConversion(
                info,
                bff.venue ?: Venue.ToBeAnnounced,
                bff.organizer ?: Organizer.NoOrganizer,
                ticketing,
                schedule,
                bff.discounts,
                hasSeries = hasSeries,
                seriesId = bff.basicInfo?.seriesId ?: "",
                isDegraded = false,
                isWaitlistListingEnabled = isWaitlistListingEnabled,
                isPaidOnlineEventConversionTextEnabled =
                isPaidOnlineEventConversionTextEnabled,
                effect = effect,
                analytics = analytics
            ),
            urgencySignalsState = urgencySignals.toUiModel(
                isUnavailableEvent = ticketing.status is TicketingStatus.NotAvailable
            ),
            signalState = (bff.eventSignal ?: EventSignal.NONE)
                .toRebrandingUiModel(),
            discountState = bff.discounts.toUiModel(),
            isBannerVisible = hasSeries
                .takeIf { it }
                ?.let {
                    // Shown only for a series whose ticketing is not available. For example,
                    // hasSeries true with a SoldOut status gives true, and no series gives false
                    // whatever the status.
                    ticketing.status is TicketingStatus.NotAvailable
                }
                ?: false,
            listeners = EventDetailListeners(
                onReportEvent = ContentReportEventHandler(events),
                onOrganizerClicked = { (event.organizer + bff.organizer).toPressedEffect()?.let { pressed -> effect { pressed } } },
                onLineUpClicked = {
                    when (val lineupState = lineup.toRebranding(bff.partialLineup)) {
                        is LineupState.HasLineup -> {
                            effect {
                                EventDetailEffects.OpenLineupListScreen(lineupState.performers, lineupState.kind)
                            }
                        }

                        LineupState.NoLineup -> {
                            // No-op, no navigation or tracking
                        }
                    }
                },
                onSeeAllSimilarEventsInvoked = { effect { EventDetailEffects.GoToSimilarEvents } },
                onFutureEventsPromptInvoked = { effect { EventDetailEffects.GoToSimilarEvents } },
                onShareButtonClicked = {
                    val eventToShare = toShareable(
                        info = info,
                        venue = venue,
                        schedule = schedule,
                        url = bff.basicInfo?.url ?: ""
                    )

                    effect {
                        // The shareable built above is captured and reused each time this lambda
                        // runs. It carries the basic event's venue, and ShareSingleEventSession is
                        // sent right after the effect call.
                        EventDetailEffects.OpenShareSheet(
                            shareableEvent = eventToShare,
                            isRelatedEvent = false
                        )
                    }
                    events(EventDetailEvents.ShareSingleEventSession)
                }
            ),
            analytics = EventAnalyticsInfo(
                privacy = if (info.listed == false) PRIVATE_EVENT else PUBLIC_EVENT,
                category = info.category,
                legacyTrackerDelegate = {}
            ),
            info = ScreenReconstructionInfo(
                isFavorite = info.liked,
                isBffLoaded = bff !is DetailBffComponent.NotLoaded
            ),
            inviteToConnectState = inviteToConnect.toInviteToConnectState(events, effect),
            inviteToFindFriendsState = inviteToFindFriends.toState(events, effect),
            followToastState = followToast.toState(
                event.organizer.plus(bff.organizer),
                events,
                effect
            )
        )
    }

    /**
     * Differs from contentState in which source wins. The venue may be missing, which gives an
     * empty location label and NoLocation, and the summary prefers the BFF's own summary. The
     * conversion bar gets the merged organizer, while the organizer click and the share venue use
     * only the BFF's organizer and venue. Reports go through BffContentReportEventHandler.
     */
    @Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth")
    private fun bffContentState(
        galleryState: GalleryState,
        venue: Venue?,
        event: BasicEvent,
        info: EventInfo,
        urgencySignals: UrgencySignals,
        effect: (() -> EventDetailEffects) -> Unit,
        events: (EventDetailEvents) -> Unit,
        isWaitlistListingEnabled: Boolean,
        isPaidOnlineEventConversionTextEnabled: Boolean,
        analytics: EventDetailAnalytics
    ): RebrandingDetailScreenState.Content {
        val navBarState = getNavBarState(
            info.title,
            info.liked,
            info.toLikeable(),
            events,
            effect
        )
        val galleryStateIfNeeded = when (galleryState) {
            GalleryState.Loading -> toGalleryState(effect)
            else -> galleryState
        }
        return RebrandingDetailScreenState.Content(
            navBarState = navBarState,
            galleryState = galleryStateIfNeeded,
            eventTypeState = EventTypeState.Content(
                location = venue?.toCategoryLocation() ?: { "" }
            ),
            headerState = HeaderState.Content(
                title = TitleState.Content(info.title),
                socialGraphState = friends.toRebranding(effect),
                favorite = info.liked
            ),
            summaryState = toSummaryState(true, effect),
            eventInfoState = event.toEventInfo(),
            locationState = venue?.toRebranding(effect) ?: LocationState.NoLocation,
            lineupState = lineup.toRebranding(bff.partialLineup),
            goodToKnowState = bff.toGoodToKnow(effect = effect),
            agendaState = bff.toAgenda(effect),
            organizerState = event.organizer.plus(bff.organizer)
                .toRebranding(events, effect),
            similarEvents = similar.toSimilarEventsState(events, effect),
            conversionBarState = toRebrandingConversion(
                info,
                bff.venue ?: Venue.ToBeAnnounced,
                event.organizer.plus(bff.organizer),
                ticketing,
                schedule,
                bff.discounts,
                hasSeries = hasSeries,
                seriesId = bff.basicInfo?.seriesId ?: "",
                isDegraded = false,
                isWaitlistListingEnabled = isWaitlistListingEnabled,
                isPaidOnlineEventConversionTextEnabled =
                isPaidOnlineEventConversionTextEnabled,
                effect = effect,
                analytics = analytics
            ),
            urgencySignalsState = urgencySignals.toUiModel(
                isUnavailableEvent = ticketing.status is TicketingStatus.NotAvailable
            ),
            signalState = (bff.eventSignal ?: EventSignal.NONE)
                .toRebrandingUiModel(),
            discountState = bff.discounts.toUiModel(),
            isBannerVisible = hasSeries
                .takeIf { it }
                ?.let {
                    ticketing.status is TicketingStatus.NotAvailable
                }
                ?: false,
            listeners = EventDetailListeners(
                onReportEvent = BffContentReportEventHandler(events),
                onOrganizerClicked = { (bff.organizer ?: Organizer.NoOrganizer).toPressedEffect()?.let { pressed -> effect { pressed } } },
                onLineUpClicked = {
                    when (val lineupState = lineup.toRebranding(bff.partialLineup)) {
                        is LineupState.HasLineup -> {
                            effect {
                                EventDetailEffects.OpenLineupListScreen(lineupState.performers, lineupState.kind)
                            }
                        }

                        LineupState.NoLineup -> {
                            // No-op, no navigation or tracking
                        }
                    }
                },
                onSeeAllSimilarEventsInvoked = { effect { EventDetailEffects.GoToSimilarEvents } },
                onFutureEventsPromptInvoked = { effect { EventDetailEffects.GoToSimilarEvents } },
                onShareButtonClicked = {
                    val venue = bff.venue ?: Venue.ToBeAnnounced
                    val eventToShare = toShareable(
                        info = info,
                        venue = venue,
                        schedule = schedule,
                        url = bff.basicInfo?.url ?: ""
                    )

                    effect {
                        EventDetailEffects.OpenShareSheet(
                            shareableEvent = eventToShare,
                            isRelatedEvent = false
                        )
                    }
                    events(EventDetailEvents.ShareSingleEventSession)
                }
            ),
            analytics = EventAnalyticsInfo(
                privacy = if (info.listed == false) PRIVATE_EVENT else PUBLIC_EVENT,
                category = info.category,
                legacyTrackerDelegate = {}
            ),
            info = ScreenReconstructionInfo(
                isFavorite = info.liked,
                isBffLoaded = bff !is DetailBffComponent.NotLoaded
            ),
            inviteToConnectState = inviteToConnect.toInviteToConnectState(events, effect),
            inviteToFindFriendsState = inviteToFindFriends.toState(events, effect),
            followToastState = followToast.toState(
                event.organizer.plus(bff.organizer),
                events,
                effect
            )
        )
    }

    /**
     * Builds the reduced screen used when the BFF is degraded or the basic event failed. There is
     * no event info, location, organizer section or follow toast, and the conversion bar is the
     * Degraded variant. Venue, organizer and ticketing come from the BFF part, so a failed basic
     * event still leaves a usable bar.
     */
    @Suppress("LongParameterList")
    private fun degradedContentState(
        galleryState: GalleryState,
        info: EventInfo,
        urgencySignals: UrgencySignals,
        effect: (() -> EventDetailEffects) -> Unit,
        events: (EventDetailEvents) -> Unit,
        isWaitlistListingEnabled: Boolean,
        isPaidOnlineEventConversionTextEnabled: Boolean,
        analytics: EventDetailAnalytics
    ): RebrandingDetailScreenState.DegradedContent {
        val navBarState = getNavBarState(
            info.title,
            info.liked,
            info.toLikeable(),
            events,
            effect
        )
        val galleryStateIfNeeded =
            when (galleryState) {
                GalleryState.Loading -> toGalleryState(effect)
                else -> galleryState
            }
        return RebrandingDetailScreenState.DegradedContent(
            navBarState = navBarState,
            galleryState = galleryStateIfNeeded,
            eventTypeState =
            EventTypeState.Content(
                bff.venue?.toCategoryLocation()
                    ?: { "" }
            ),
            headerState =
            HeaderState.Content(
                title = TitleState.Content(info.title),
                socialGraphState = friends.toRebranding(effect),
                favorite = info.liked
            ),
            summaryState = toSummaryState(true, effect),
            goodToKnowState = bff.toGoodToKnow(effect = effect),
            lineupState = lineup.toRebranding(bff.partialLineup),
            agendaState = bff.toAgenda(effect),
            conversionBarState =
            toRebrandingConversion(
                info,
                bff.venue ?: Venue.ToBeAnnounced,
                bff.organizer ?: Organizer.NoOrganizer,
                ticketing,
                schedule,
                bff.discounts,
                hasSeries = hasSeries,
                seriesId = bff.basicInfo?.seriesId ?: "",
                isDegraded = true,
                isWaitlistListingEnabled = isWaitlistListingEnabled,
                isPaidOnlineEventConversionTextEnabled =
                isPaidOnlineEventConversionTextEnabled,
                effect = effect,
                analytics = analytics
            ),
            urgencySignalsState =
            urgencySignals.toUiModel(
                isUnavailableEvent = ticketing.status is TicketingStatus.NotAvailable
            ),
            signalState = (bff.eventSignal ?: EventSignal.NONE)
                .toRebrandingUiModel(),
            discountState = bff.discounts.toUiModel(),
            isBannerVisible = hasSeries
                .takeIf { it }
                ?.let {
                    ticketing.status is TicketingStatus.NotAvailable
                }
                ?: false,
            listeners = EventDetailListeners(
                onReportEvent = DegradedContentReportEventHandler(events),
                onOrganizerClicked = { (bff.organizer ?: Organizer.NoOrganizer).toPressedEffect()?.let { pressed -> effect { pressed } } },
                onLineUpClicked = {
                    when (val lineupState = lineup.toRebranding(bff.partialLineup)) {
                        is LineupState.HasLineup -> {
                            effect {
                                EventDetailEffects.OpenLineupListScreen(lineupState.performers, lineupState.kind)
                            }
                        }

                        LineupState.NoLineup -> {
                            // No-op, no navigation or tracking
                        }
                    }
                },
                onSeeAllSimilarEventsInvoked = { effect { EventDetailEffects.GoToSimilarEvents } },
                onFutureEventsPromptInvoked = { effect { EventDetailEffects.GoToSimilarEvents } },
                onShareButtonClicked = {
                    val venue = bff.venue ?: Venue.ToBeAnnounced
                    val eventToShare = toShareable(
                        info = info,
                        venue = venue,
                        schedule = schedule,
                        url = bff.basicInfo?.url ?: ""
                    )

                    effect {
                        EventDetailEffects.OpenShareSheet(
                            shareableEvent = eventToShare,
                            isRelatedEvent = false
                        )
                    }
                    events(EventDetailEvents.ShareSingleEventSession)
                }
            ),
            analytics =
            EventAnalyticsInfo(
                privacy = if (info.listed == false) PRIVATE_EVENT else PUBLIC_EVENT,
                category = info.category,
                legacyTrackerDelegate = {}
            ),
            info =
            ScreenReconstructionInfo(
                isFavorite = info.liked,
                isBffLoaded = bff !is DetailBffComponent.NotLoaded
            ),
            similarEvents =
            similar.toSimilarEventsState(
                events = events,
                effect = effect
            ),
            inviteToConnectState =
            inviteToConnect.toInviteToConnectState(events, effect),
            inviteToFindFriendsState =
            inviteToFindFriends.toState(events, effect)
        )
    }

    /**
     * The shared event is always sent as not suggested, with the listing as its share source.
     */
    private fun toShareable(
        info: EventInfo,
        venue: Venue,
        schedule: DateTimeRange,
        url: String
    ): ShareableEvent {
        // Only a Venue.Info has an address to share; ToBeAnnounced and other venues send empty
        // venue text.
        return ShareableEvent(
            id = info.id,
            title = info.title,
            url = url,
            venue = (venue as? Venue.Info)?.displayAddress.orEmpty(),
            online = info.online,
            schedule = schedule,
            isSuggested = false,
            shareSource = "listing"
        )
    }

    /**
     * Shared by all three content builders, with isDegraded picking the bar variant. Pricing, date
     * and button text are composable lambdas because stringResource can only run inside
     * composition, so they are resolved each time the bar is drawn rather than here.
     */
    @Suppress("LongParameterList", "CyclomaticComplexMethod")
    private fun toRebrandingConversion(
        info: EventInfo,
        venue: Venue,
        organizer: Organizer,
        ticketing: Ticketing,
        schedule: DateTimeRange,
        discount: EventDiscount,
        hasSeries: Boolean,
        seriesId: String,
        isDegraded: Boolean,
        isWaitlistListingEnabled: Boolean,
        isPaidOnlineEventConversionTextEnabled: Boolean,
        effect: (() -> EventDetailEffects) -> Unit,
        analytics: EventDetailAnalytics
    ): ConversionBarState {
        // Example: flag on, an online event and Priced pricing give true. Any pricing other than
        // Priced, or an in-person event, gives false, and then purchaseUnavailableText below is
        // null.
        val shouldShowOnlinePaidEventBanner = shouldShowOnlinePaidEventConversionText(
            isPaidOnlineEventConversionTextEnabled,
            info.online,
            ticketing.pricing
        )
        val pricing: @Composable () -> String = { ticketing.pricing.toRestylePricing(discount) }
        // The localized multiple-dates label is looked up inside composition and handed to
        // conversionBarDateString, which decides when to use it.
        val date: @Composable () -> String = {
            buildConversionBarDateLabel(
                hasSeries,
                schedule,
                info.online,
                stringResource(conversionBarMultipleDatesLabelResId())
            )
        }
        // One purchase callback serves both bar variants. It receives the same schedule, organizer
        // and discount the bar displays.
        val onPurchase = ticketing.toPurchaseClickedCallback(
            info,
            venue,
            schedule,
            organizer,
            discount,
            seriesId,
            hasSeries,
            effect,
            analytics
        )
        val purchaseUnavailableText: (@Composable () -> String)? = if (shouldShowOnlinePaidEventBanner) {
            { stringResource(R.string.online_paid_events_cannot_be_purchased_on_app) }
        } else {
            null
        }
        // The degraded bar has no purchasable or hidden logic.
        return if (isDegraded) {
            ConversionBarState.Degraded(
                pricing = pricing,
                date = date,
                onPurchase = onPurchase,
                showInfoIcon = ticketing.useAllInPrice,
                infoText = { "" },
                onInfoIconClick = { dispatchAllInPriceInfoIconClick(effect) },
                externallyTicketed = ticketing.externallyTicketed,
                hasCheckoutUrl = ticketing.url.isNullOrEmpty().not(),
                purchaseUnavailableText = purchaseUnavailableText
            )
        } else {
            // Example: no series, status SoldOut, waitlist flag on and showWaitList true give
            // available true and a JoinWaitlist button. With the flag off, the same listing is not
            // purchasable and shows GetTickets, or ReserveASpot for a registration listing.
            val isPurchasable = hasSeries ||
                ticketing.status is TicketingStatus.Available ||
                (
                    isWaitlistListingEnabled &&
                        ticketing.showWaitList &&
                        (
                            ticketing.status is TicketingStatus.NotAvailable.SoldOut ||
                                ticketing.status is TicketingStatus.NotAvailable.Unavailable
                            )
                    )
            // Hidden is a flag separate from available, so a Hidden listing with a series is both
            // available and hidden.
            val isHidden = ticketing.status is TicketingStatus.NotAvailable.Hidden
            // The resource id is chosen now; only the string lookup waits for composition.
            val buttonTextResId = conversionBarButtonTextResId(
                conversionBarButtonTextKind(hasSeries, isWaitlistListingEnabled, ticketing)
            )

            // The date has no text decoration in this bar, and hasCheckoutUrl is true only for a
            // non-empty ticketing URL.
            ConversionBarState.Regular(
                available = isPurchasable,
                isHidden = isHidden,
                hasCheckoutUrl = ticketing.url.isNullOrEmpty().not(),
                pricing = pricing,
                date = date,
                dateDecoration = TextDecoration.None,
                buttonText = { stringResource(buttonTextResId) },
                onPurchase = onPurchase,
                showInfoIcon = ticketing.useAllInPrice,
                infoText = { "" },
                onInfoIconClick = { dispatchAllInPriceInfoIconClick(effect) },
                externallyTicketed = ticketing.externallyTicketed,
                purchaseUnavailableText = purchaseUnavailableText
            )
        }
    }

    /**
     * The full description and media come from the BFF overview when it has one. Otherwise they
     * come from the basic event's summary and images, with no videos. useBFFFirst only changes the
     * short text.
     */
    private fun toSummaryState(
        useBFFFirst: Boolean,
        effect: (() -> EventDetailEffects) -> Unit
    ): SummaryState {
        // These locals shadow the fields with their unwrapped payloads, and each is null unless
        // its part is received.
        val event = (this.event as? DetailEventComponent.Received)?.event?.info
        val bff = (this.bff as? DetailBffComponent.Received)?.info
        val (rawDescription, rawImages, rawVideos) = when (bff?.overview) {
            is Overview.HasOverview -> {
                Triple(
                    (bff.overview as Overview.HasOverview).html,
                    (bff.overview as Overview.HasOverview).images.map {
                        // The fully qualified name selects the platform ImageResource, not the
                        // imported UI one, and each URL fills both of its arguments.
                        com.callevik.platform.models.domain.ImageResource(it, it)
                    }.toImmutableList(),
                    (bff.overview as Overview.HasOverview).videoUrls.toImmutableList()
                )
            }

            else -> {
                // Without an overview, the description falls back to the event summary. With no
                // event either, the images are null and become NoMedia below.
                Triple(
                    event?.summary,
                    event?.images?.toImmutableList(),
                    persistentListOf<String>()
                )
            }
        }

        // A missing description becomes empty text here, not a Loading summary.
        val description = rawDescription ?: ""

        // Example: with useBFFFirst and a null BFF summary, the basic event's summary is used; if
        // that is also missing, the short text is empty.
        val summary = if (useBFFFirst) {
            bff?.basicInfo?.summary ?: event?.summary.orEmpty()
        } else {
            event?.summary.orEmpty()
        }
        // short and full can differ: short comes from summary fields, and full comes from the
        // overview HTML or, without one, from the event summary.
        return SummaryState.Content(
            short = summary,
            full = description,
            carouselState = rawImages?.toDescriptionCarouselState()
                ?: HeroCarouselState.NoMedia,
            videos = rawVideos
                .map {
                    // Description videos also get VideoLocation.GALLERY listeners.
                    Media.Video(
                        url = it,
                        listeners = it.toListeners(VideoLocation.GALLERY, effect)
                    )
                }
                .toPersistentList(),
            onReadMoreClicked = { effect { EventDetailEffects.ReadMorePressed } },
            onReadLessClicked = { effect { EventDetailEffects.ReadLessPressed } }
        )
    }

    /**
     * liked is captured when the state is built, so a press sends Disliked or Liked relative to
     * that value, not to any later change.
     */
    private fun getNavBarState(
        title: String,
        liked: Boolean,
        likeableEvent: LikeableEvent,
        events: (EventDetailEvents) -> Unit,
        effect: (() -> EventDetailEffects) -> Unit
    ): NavBarState.Content =
        NavBarState.Content(
            title = { title },
            isFavorite = liked,
            onLikePressed = {
                // The view model asks the bookmarks to save or unsave the event.
                if (liked) {
                    events(EventDetailEvents.Disliked(likeableEvent))
                } else {
                    events(EventDetailEvents.Liked(likeableEvent))
                }
            }
        )

    /**
     * BFF media takes precedence over the basic event's images and videos, and with neither the
     * gallery is NoMedia. The cast requires hasGallery to be true only for a Received BFF.
     */
    private fun toGalleryState(effect: (() -> EventDetailEffects) -> Unit): GalleryState {
        return when {
            bff.hasGallery -> (bff as DetailBffComponent.Received).info.gallery.toGalleryState(effect)
            event is DetailEventComponent.Received -> event.event.info.images.toGalleryState(
                event.event.info.videos,
                effect
            )
            else -> GalleryState.NoMedia
        }
    }
}

/**
 * Picks the item for a one-item gallery: the video when there is exactly one, otherwise the first
 * image. It is called only when videos and images together hold one item, so the chosen list
 * always has an element.
 */
private fun Gallery.HasGallery.first(
    effect: (() -> EventDetailEffects) -> Unit
): Media = if (videos.size == 1) {
    videos
        .map { Media.Video(it, it.toListeners(VideoLocation.GALLERY, effect)) }
        .first()
} else {
    images
        .map { Media.Image(it.toUiModel()) }
        .first()
}

/**
 * Turns a loaded gallery into its view state, with NoGallery becoming NoMedia. Both layouts send
 * full-screen, pause and unmute actions through effect.
 */
internal fun Gallery.toGalleryState(
    effect: (() -> EventDetailEffects) -> Unit
): GalleryState = when (this) {
    Gallery.NoGallery -> GalleryState.NoMedia
    is Gallery.HasGallery -> when {
        // Counts videos and images together, so a total of one means first() finds exactly one
        // item in the matching list.
        videos.size + images.size == 1 -> {
            GalleryState.Single(
                media = first(effect),
                onFullScreenClicked = {
                    effect { EventDetailEffects.TriggersGallery }
                },
                onListingClickPauseVideo = { videoSecondsDuration, percVideoPlayed ->
                    effect { EventDetailEffects.ListingClickPauseVideo(videoSecondsDuration, percVideoPlayed) }
                },
                onListingClickUnmuteVideo = {
                    effect { EventDetailEffects.ListingClickUnmuteVideo }
                }
            )
        }
        else -> {
            // Videos and images stay in separate lists here; their relative order is left to the
            // Multi view, and the swipe is reported only in this branch.
            GalleryState.Multi(
                videos = videos
                    .map { Media.Video(it, it.toListeners(VideoLocation.GALLERY, effect)) }
                    .toImmutableList(),
                images = images
                    .map { Media.Image(it.toUiModel()) }
                    .toImmutableList(),
                onSwipedRight = {
                    effect { EventDetailEffects.SwipeRightEvent }
                },
                onFullScreenClicked = {
                    effect { EventDetailEffects.TriggersGallery }
                },
                onListingClickPauseVideo = { videoSecondsDuration, percVideoPlayed ->
                    effect { EventDetailEffects.ListingClickPauseVideo(videoSecondsDuration, percVideoPlayed) }
                },
                onListingClickUnmuteVideo = {
                    effect { EventDetailEffects.ListingClickUnmuteVideo }
                }
            )
        }
    }
}

/**
 * NotLoaded shows Loading, and an Error keeps its failure for the section.
 */
internal fun DetailSimilarEventsComponent.toSimilarEventsState(
    events: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit
): SimilarEventsState = when (this) {
    DetailSimilarEventsComponent.NotLoaded -> SimilarEventsState.Loading
    is DetailSimilarEventsComponent.Received -> info.toSimilarEvents(events, effect)
    is DetailSimilarEventsComponent.Error -> SimilarEventsState.Error(error = error)
}

/**
 * Anything other than a received BFF, an Error included, shows Loading, while toAgenda below maps
 * the same cases to NoAgenda.
 */
internal fun DetailBffComponent.toGoodToKnow(
    effect: (() -> EventDetailEffects) -> Unit
): GoodToKnowState = when (this) {
    is DetailBffComponent.Received -> info.goodToKnow.toRebranding(effect)
    else -> GoodToKnowState.Loading
}

internal fun DetailBffComponent.toAgenda(
    effect: (() -> EventDetailEffects) -> Unit
): AgendaState = when (this) {
    is DetailBffComponent.Received -> info.agenda.toRebranding(effect)
    else -> AgendaState.NoAgenda
}

/**
 * Picks the conversion bar CTA’s **text kind** from listing flags and checkout availability.
 *
 * Order: series → [ConversionBarButtonTextKind.CheckAvailability]; waitlist join when listing allows
 * and sold out or unavailable and [Ticketing.showWaitList]; registration (non-series) →
 * [ConversionBarButtonTextKind.ReserveASpot]; otherwise [ConversionBarButtonTextKind.GetTickets].
 *
 * @param hasSeries Whether the listing has an event series.
 * @param isWaitlistListingEnabled Gate for the waitlist CTA (non-series only).
 * @param ticketing Ticketing snapshot used for vertical and status checks.
 * @return The CTA text kind for the conversion bar.
 */
fun conversionBarButtonTextKind(
    hasSeries: Boolean,
    isWaitlistListingEnabled: Boolean,
    ticketing: Ticketing
): ConversionBarButtonTextKind = when {
    // Example: a series listing that is sold out still gets CheckAvailability, because the series
    // check runs first.
    hasSeries -> ConversionBarButtonTextKind.CheckAvailability
    isWaitlistListingEnabled &&
        ticketing.showWaitList &&
        (
            ticketing.status is TicketingStatus.NotAvailable.SoldOut ||
                ticketing.status is TicketingStatus.NotAvailable.Unavailable
            ) -> ConversionBarButtonTextKind.JoinWaitlist
    // A sold-out registration listing with the waitlist flag on and showWaitList true gets
    // JoinWaitlist, since the waitlist case is tested before the registration one.
    ticketing.vertical == TicketingVertical.REGISTRATION -> ConversionBarButtonTextKind.ReserveASpot
    else -> ConversionBarButtonTextKind.GetTickets
}

/**
 * Maps [kind] to the Android string resource for the conversion bar CTA label.
 *
 * @param kind Text policy from [conversionBarButtonTextKind].
 * @return The `R.string` id shown on the primary conversion bar button.
 */
fun conversionBarButtonTextResId(
    kind: ConversionBarButtonTextKind
): Int = when (kind) {
    // The when has no else branch, so a new kind does not compile until it is given a string here.
    ConversionBarButtonTextKind.CheckAvailability -> R.string.conversion_bar_check_availability
    ConversionBarButtonTextKind.JoinWaitlist -> R.string.join_waitlist
    ConversionBarButtonTextKind.ReserveASpot -> R.string.reserve_a_spot
    ConversionBarButtonTextKind.GetTickets -> R.string.get_tickets
}

/**
 * @return The `R.string` id of the conversion bar "multiple dates" label.
 */
fun conversionBarMultipleDatesLabelResId(): Int = R.string.conversion_bar_multiple_dates

/**
 * Forwards the **All-In Price** info control to [EventDetailEffects.ViewAllInPriceInfo].
 *
 * @param effect ViewModel effect dispatcher.
 */
fun dispatchAllInPriceInfoIconClick(
    effect: (() -> EventDetailEffects) -> Unit
) {
    effect { EventDetailEffects.ViewAllInPriceInfo }
}

/**
 * Whether the conversion bar should show the online paid event conversion text —
 * flag on, online event, and **paid** ([Pricing.Priced]) ticketing.
 *
 * @param isEnabled Whether the online paid event conversion text is enabled.
 * @param isOnlineEvent Whether the event is an online event.
 * @param pricing Listing [Pricing] (free vs priced).
 * @return `true` when the caption should be shown.
 */
fun shouldShowOnlinePaidEventConversionText(
    isEnabled: Boolean,
    isOnlineEvent: Boolean,
    pricing: Pricing
): Boolean = isEnabled && isOnlineEvent && pricing is Pricing.Priced

/**
 * Date line for the conversion bar: delegates to [conversionBarDateString] with the given inputs.
 *
 * @param hasSeries Whether there are multiple occurrence dates (series).
 * @param schedule Event schedule.
 * @param online Whether the event is online.
 * @param multipleDatesLabel Localized “Multiple Dates” string.
 * @return Date line for the conversion bar.
 */
fun buildConversionBarDateLabel(
    hasSeries: Boolean,
    schedule: DateTimeRange,
    online: Boolean,
    multipleDatesLabel: String
): String = conversionBarDateString(
    hasSeries = hasSeries,
    schedule = schedule,
    online = online,
    multipleDatesLabel = multipleDatesLabel
)

/** The privacy values the event detail screen reports: a listed event is public. */
private const val PUBLIC_EVENT = "public"
private const val PRIVATE_EVENT = "private"

/** The effect of pressing the organizer: opens its profile; without an organizer nothing happens. */
private fun Organizer.toPressedEffect(): EventDetailEffects? =
    (this as? Organizer.Info)?.let { EventDetailEffects.OnOrganizerPressed(it.id, it.type) }
