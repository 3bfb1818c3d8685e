/*
 * Turns event-detail effects into calls on fetch, bookmark, social-graph and tracking functions,
 * and reports each outcome as EventDetailEvents through a callback passed with every call. The
 * primary constructor takes plain suspend functions and flows. The AssistedInject constructor
 * builds those from injected use cases and repositories, and the Factory supplies the per-screen
 * eventId, scope and permission requester. handle is the only entry point. Fetch branches suspend
 * until their Either result is mapped to a success or error event. Subscription and onboarding
 * branches launch collectors into scope that keep sending events after handle returns.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedState
import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkEventsRepository
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository
import com.callevik.android.features.eventdetail.di.SaveAbandonCartInfo
import com.callevik.android.features.eventdetail.domain.model.BasicEvent
import com.callevik.android.features.eventdetail.domain.model.BffEvent
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.model.Lineup
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisParams
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.usecase.GetBffInfo
import com.callevik.android.features.eventdetail.domain.usecase.GetEvent
import com.callevik.android.features.eventdetail.domain.usecase.GetLineup
import com.callevik.android.features.eventdetail.domain.usecase.GetMoreLikeThis
import com.callevik.android.features.eventdetail.domain.usecase.GetStructuredContent
import com.callevik.android.features.eventdetail.ui.presentation.ObserveSocialOnboardingState
import com.callevik.android.features.socialgraph.core.domain.model.ConnectAction
import com.callevik.android.features.socialgraph.core.domain.model.ConnectableUser
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOption
import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph
import com.callevik.android.features.socialgraph.core.domain.usecase.AcceptFollowRequest
import com.callevik.android.features.socialgraph.core.domain.usecase.FetchAttendanceInBulk
import com.callevik.android.features.socialgraph.core.domain.usecase.FetchConnectableUser
import com.callevik.android.features.socialgraph.core.domain.usecase.GetFriends
import com.callevik.android.features.socialgraph.core.domain.usecase.SendFollowRequest
import com.callevik.android.features.socialgraph.core.domain.usecase.ShouldFetchAttendanceInBulk
import com.callevik.android.features.socialgraph.util.RequestReadContactsPermission
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.auth.CurrentUserId
import com.callevik.platform.engagement.ui.model.EngagementAction
import com.callevik.platform.engagement.ui.model.EventTrackingMetadata
import com.callevik.platform.engagement.ui.usecases.LogEngagement
import com.callevik.shared.onboarding.SocialOnboardingState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile

/**
 * Every remote call reports failure as Either.Left carrying a NetworkFailure, and success as
 * Either.Right. Each branch of handle maps these to a pair of error and success events. Every
 * fetch keyed by event uses the eventId given at construction, not a value carried by the effect.
 */
@Suppress("LongParameterList")
internal class DomainEffectHandler(
    private val savedEvents: Flow<SavedState>,
    private val savedUsers: Flow<SavedStateUser>,
    private val saveAbandonCartInfo: SaveAbandonCartInfo,
    private val getEvent: suspend (String) -> Either<NetworkFailure, BasicEvent>,
    private val getFriends: suspend (String) -> Either<NetworkFailure, SocialGraph>,
    private val shouldFetchAttendanceInBulk: suspend () -> Boolean,
    private val fetchAttendanceInBulk: suspend (String, List<String>) ->
    Either<NetworkFailure, Map<String, SocialGraph>>,
    private val fetchConnectableUser: suspend (String, String?) ->
    Either<NetworkFailure, ConnectableUser>,
    private val getCurrentUserId: suspend () -> String?,
    private val getContent: suspend (String) -> Either<NetworkFailure, EventWidgets>,
    private val getBff: suspend (String) -> Either<NetworkFailure, BffEvent>,
    private val getLineup: suspend (String) -> Either<NetworkFailure, Lineup>,
    private val getSimilar: suspend (MoreLikeThisParams) ->
    Either<NetworkFailure, MoreLikeThisEvents>,
    private val logEngagement: suspend (EventTrackingMetadata) -> Unit,
    private val acceptFollowRequest: suspend (String) -> Either<NetworkFailure, Unit>,
    private val sendFollowRequest: suspend (String) -> Either<NetworkFailure, Unit>,
    private val observeSocialOnboardingState: suspend () -> Flow<SocialOnboardingState>,
    private val requestReadContactsPermission: ((Boolean) -> Unit) -> Unit,
    val eventId: String,
    private val scope: CoroutineScope
) {
    // Holds the running collection of saved users for the organizer, so the next organizer
    // subscription can cancel it first. It stays null until the first Organizer.Info subscription
    // and is the handler's only mutable state.
    private var organizerEventsJob: Job? = null

    // The event callback may be invoked several times per effect. Fetch branches invoke it from
    // the caller's coroutine before handle returns. Flow-based branches invoke it later from
    // coroutines in scope. Effects not matched here fall into the else branch and produce nothing.
    @Suppress("ComplexMethod", "LongMethod")
    suspend fun handle(
        effect: EventDetailViewModelEffects,
        event: (EventDetailEvents) -> Unit
    ) {
        when (effect) {
            is EventDetailEffects.FetchEventOnly -> {
                // Left carries the failure into the error event and Right carries the fetched
                // value into the success event. The friends, content, BFF and lineup branches
                // below follow the same pattern with their own event types.
                when (val result = getEvent.invoke(eventId)) {
                    is Either.Left -> event(EventDetailEvents.OnFetchEventOnlyError(result.value))
                    is Either.Right -> event(EventDetailEvents.OnFetchEventOnlySuccess(result.value))
                }
            }
            // getFriends is also used in fetchMoreLikeThisAttendanceSeparately, but there it is
            // called with each related event's id instead of this eventId.
            EventDetailEffects.FetchFriends -> {
                when (val result = getFriends.invoke(eventId)) {
                    is Either.Left -> event(EventDetailEvents.OnFetchFriendsError(result.value))
                    is Either.Right -> event(EventDetailEvents.OnFetchFriendsSuccess(result.value))
                }
            }
            EventDetailEffects.FetchContent -> {
                when (val result = getContent.invoke(eventId)) {
                    is Either.Left -> event(EventDetailEvents.OnFetchContentError(result.value))
                    is Either.Right -> event(EventDetailEvents.OnFetchContentSuccess(result.value))
                }
            }
            EventDetailEffects.FetchBff -> {
                when (val result = getBff.invoke(eventId)) {
                    is Either.Left -> event(EventDetailEvents.OnFetchBffInfoError(result.value))
                    is Either.Right -> event(EventDetailEvents.OnFetchBffInfoSuccess(result.value))
                }
            }
            EventDetailEffects.FetchLineup -> {
                when (val result = getLineup.invoke(eventId)) {
                    is Either.Left -> event(EventDetailEvents.OnFetchLineupError(result.value))
                    is Either.Right -> event(EventDetailEvents.OnFetchLineupSuccess(result.value))
                }
            }
            is EventDetailEffects.FetchMoreLikeThis -> {
                // Combines this handler's eventId with the place, name and summary from the
                // promoted parameters carried by the effect.
                val params =
                    MoreLikeThisParams(
                        eventId = this.eventId,
                        placeId = effect.promotedParams.placeId,
                        name = effect.promotedParams.name,
                        summary = effect.promotedParams.summary
                    )
                when (val result = getSimilar.invoke(params)) {
                    is Either.Left -> {
                        // The tracking event is sent before the error event, so a listener sees
                        // the failure tracked before it is shown.
                        event(EventDetailEvents.TrackRelatedEventsError(eventId, result.value))
                        event(EventDetailEvents.FetchMoreLikeThisError(result.value))
                    }
                    is Either.Right -> {
                        val events = result.value.events
                        // The list may hold nulls. A null entry gives a null adsMetadata, so it is
                        // never counted as an ad. For example, [ad, null, plain, plain] gives
                        // adsEvents 1, three non-null entries, nonAdEvents 2 and a total of 3.
                        val adsEvents = events.count { it?.adsMetadata != null }
                        val nonAdEvents = events.filterNotNull().size - adsEvents

                        event(
                            EventDetailEvents.TrackRelatedEventsSuccess(
                                eventId,
                                adsEvents,
                                nonAdEvents,
                                events.filterNotNull().size
                            )
                        )
                        // The success event carries the whole result, nulls included. The counts
                        // above are used only for tracking.
                        event(EventDetailEvents.FetchMoreLikeThisSuccess(result.value))
                    }
                }
            }
            is EventDetailEffects.FetchMoreLikeThisAttendance -> {
                // Adds friend attendance to related events that were already fetched. The result
                // always comes back as a single FetchMoreLikeThisAttendanceCompleted event.
                this.fetchMoreLikeThisAttendance(effect.moreLikeThisEvents, event)
            }
            EventDetailEffects.SubscribeToEventEvents -> {
                // Starts a collector that outlives this call.
                subscribeToSavedEvents(event)
            }
            is EventDetailEffects.SubscribeToOrganizerEvents -> {
                // May replace an earlier organizer subscription, as explained in
                // subscribeToOrganizerEvents.
                subscribeToOrganizerEvents(effect.organizer, event)
            }
            is EventDetailEffects.SubmitReportAds ->
                effect.eventTrackingMetadata?.copy(
                        event = EngagementAction.REPORT_AD,
                        email = effect.email,
                        comment = effect.comment,
                        reason = effect.reason
                    )?.let { logEngagement.invoke(it) }
            is EventDetailEffects.FetchSharingUser ->
                fetchSharingUser(effect.sharingUserId, event)
            is EventDetailEffects.AcceptFollowRequest ->
                acceptFollowRequest(effect.userId, event)
            is EventDetailEffects.SendFollowRequest ->
                sendFollowRequest(
                    effect.userId,
                    { event(EventDetailEvents.OnSendFollowRequestSuccess(effect.userId)) },
                    { event(EventDetailEvents.OnSendFollowRequestError(effect.userId, it)) }
                )
            is EventDetailEffects.LoginAndFindFriendsClicked ->
                loginAndFindFriendsClicked(event)
            is EventDetailEffects.SeeIfFriendsAreGoingClicked ->
                event(EventDetailEvents.InviteToFindFriends(effect.userLoggedIn))
            is EventDetailEffects.RegisterInSocialGraphAndConnect ->
                waitForRegistrationAndConnect(effect.userId, event)
            is EventDetailEffects.RequestPermissionAndFindFriends -> onRequestPermissionAndFindFriends(event)
            is EventDetailEffects.FindFriendsClicked -> waitForSocialOnboardingCompletion(event)
            is EventDetailEffects.HowItWorksClicked -> waitForSocialOnboardingCompletion(event)
            is EventDetailEffects.ConnectWithSharingUserOnAuthentication ->
                connectWithSharingUserOnAuthentication(effect.sharingUserId, event)
            is EventDetailEffects.SaveEventForAbandonCart -> {
                // The first image, or an empty string when the preloaded info has no images. The
                // eventId and title come from the preloaded info, not from this handler.
                saveAbandonCartInfo.invoke(
                    productId = effect.preloadedInfo.eventId,
                    productName = effect.preloadedInfo.title,
                    productImage = effect.preloadedInfo.images.firstOrNull() ?: ""
                )
            }
            else -> {
                // no-op
            }
        }
    }

    // Adapts injected use cases into the function values of the primary constructor, mostly as
    // method references. Both bookmark flows are read from their repositories once, here, so every
    // later subscription collects those same Flow objects. The fetchConnectableUser lambda applies
    // orEmpty to the optional current user id before calling the use case.
    @Suppress("LongParameterList")
    @AssistedInject constructor(
        saveAbandonCartInfo: SaveAbandonCartInfo,
        bookmarkEventsRepository: BookmarkEventsRepository,
        bookmarkUserRepository: BookmarkUserRepository,
        currentUserId: CurrentUserId,
        getEvent: GetEvent,
        getFriends: GetFriends,
        fetchAttendanceInBulk: FetchAttendanceInBulk,
        fetchConnectableUser: FetchConnectableUser,
        getStructuredContent: GetStructuredContent,
        getBffInfo: GetBffInfo,
        getLineup: GetLineup,
        getMoreLikeThis: GetMoreLikeThis,
        sendFollowRequest: SendFollowRequest,
        acceptFollowRequest: AcceptFollowRequest,
        logEngagement: LogEngagement,
        observeSocialOnboardingState: ObserveSocialOnboardingState,
        shouldFetchAttendanceInBulk: ShouldFetchAttendanceInBulk,
        @Assisted("eventId") eventId: String,
        @Assisted("utms") utms: String,
        @Assisted requestReadContactsPermission: RequestReadContactsPermission,
        @Assisted scope: CoroutineScope
    ) : this(
        savedEvents = bookmarkEventsRepository.savedEvents,
        savedUsers = bookmarkUserRepository.getSavedUser(),
        saveAbandonCartInfo = saveAbandonCartInfo,
        getEvent = getEvent::fetch,
        getFriends = getFriends::fetch,
        shouldFetchAttendanceInBulk = shouldFetchAttendanceInBulk::invoke,
        fetchAttendanceInBulk = fetchAttendanceInBulk::invoke,
        fetchConnectableUser = { id, userId -> fetchConnectableUser(id, userId.orEmpty()) },
        getCurrentUserId = currentUserId::invoke,
        getContent = getStructuredContent::fetch,
        getBff = getBffInfo::fetch,
        getLineup = getLineup::fetch,
        getSimilar = getMoreLikeThis::fetch,
        logEngagement = logEngagement::invoke,
        acceptFollowRequest = acceptFollowRequest::invoke,
        sendFollowRequest = sendFollowRequest::invoke,
        observeSocialOnboardingState = observeSocialOnboardingState::invoke,
        requestReadContactsPermission = requestReadContactsPermission::invoke,
        eventId = eventId,
        scope = scope
    )

    // Acts only when the organizer is Organizer.Info. Any other organizer is ignored, and any
    // earlier job is left running. Each saved-user update whose profileId equals the organizer id
    // becomes a FollowEventReceived event, paired with the organizer's name.
    @Suppress("LongMethod")
    private fun subscribeToOrganizerEvents(
        organizer: Organizer,
        event: (EventDetailEvents) -> Unit
    ) {
        if (organizer is Organizer.Info) {
            // Each call replaces the previous collection in scope, so a repeated effect does not
            // add another subscriber. The collection runs until scope is cancelled.
            organizerEventsJob?.cancel()
            // Keeping the returned Job is what lets the next call cancel this collection.
            organizerEventsJob = savedUsers
                .filter { it.profileId == organizer.id }
                .onEach { event(EventDetailEvents.FollowEventReceived(it, organizer.name)) }
                .launchIn(scope)
        }
    }

    // The whole SavedState is forwarded as a BookmarkEventReceived event, not just this event's
    // entry.
    private fun subscribeToSavedEvents(
        event: (EventDetailEvents) -> Unit
    ) {
        // Only saved-state changes for this handler's eventId reach the events. Each call adds a
        // new collector.
        savedEvents
            .filter { eventId in it.ids }
            .onEach { event(EventDetailEvents.BookmarkEventReceived(it)) }
            .launchIn(scope)
    }

    // The bulk-or-separate choice is asked anew on every call. Both paths keep the position of
    // every entry, nulls included, and end by sending one completion event.
    private suspend fun fetchMoreLikeThisAttendance(
        moreLikeThisEvents: MoreLikeThisEvents,
        event: (EventDetailEvents) -> Unit
    ) {
        if (shouldFetchAttendanceInBulk.invoke()) {
            fetchMoreLikeThisAttendanceInBulk(moreLikeThisEvents, event)
        } else {
            fetchMoreLikeThisAttendanceSeparately(moreLikeThisEvents, event)
        }
    }

    // Makes a single request for all related events on behalf of the current user. Null entries
    // are left out of the id list.
    private suspend fun fetchMoreLikeThisAttendanceInBulk(
        moreLikeThisEvents: MoreLikeThisEvents,
        event: (EventDetailEvents) -> Unit
    ) {
        val userId = getCurrentUserId.invoke()
        // With no current user, no request is made. The unchanged list still goes out in the
        // completion event.
        val updatedEvents = if (userId == null) {
            moreLikeThisEvents.events
        } else {
            when (
                val socialGraphResponse =
                    fetchAttendanceInBulk(userId, moreLikeThisEvents.events.mapNotNull { it?.id })
            ) {
                // On failure keep an already known social graph, otherwise mark it as failed
                is Either.Left -> moreLikeThisEvents.events.map { moreLikeThisEvent ->
                    if (moreLikeThisEvent != null && moreLikeThisEvent.friends !is SocialGraph.HasSocialGraph) {
                        // Only non-null events without a HasSocialGraph are marked as Error. Null
                        // entries are returned as they are.
                        moreLikeThisEvent.updateFriends(SocialGraph.Error)
                    } else {
                        moreLikeThisEvent
                    }
                }
                is Either.Right -> moreLikeThisEvents.events.map { moreLikeThisEvent ->
                    val graph = moreLikeThisEvent?.let { socialGraphResponse.value[it.id] }
                    // Only events present in the map are updated, and the rest keep their previous
                    // friends. For example, ids [a, b] with a response of {a: G} update a to G and
                    // leave b untouched.
                    if (moreLikeThisEvent != null && graph != null) {
                        moreLikeThisEvent.updateFriends(graph)
                    } else {
                        moreLikeThisEvent
                    }
                }
            }
        }
        // map keeps the original order and length, so the updated list lines up one-to-one with
        // the list that was received.
        val updatedLikeThisEvents = moreLikeThisEvents.updateEvents(
            events = updatedEvents
        )
        event(EventDetailEvents.FetchMoreLikeThisAttendanceCompleted(updatedLikeThisEvents))
    }

    // Fallback path. It calls getFriends once per non-null event, one after another in list order,
    // so n related events mean n sequential requests. Null entries stay null, and a failure for
    // one event does not stop the others.
    private suspend fun fetchMoreLikeThisAttendanceSeparately(
        moreLikeThisEvents: MoreLikeThisEvents,
        event: (EventDetailEvents) -> Unit
    ) {
        val updatedEvents = moreLikeThisEvents.events.map { moreLikeThisEvent ->
            moreLikeThisEvent?.let { event ->
                when (val response = getFriends(event.id)) {
                    is Either.Right -> event.updateFriends(response.value)
                    // On failure keep an already known social graph, otherwise mark it as failed
                    is Either.Left -> {
                        // On failure, a graph that is already HasSocialGraph is kept, and anything
                        // else becomes Error.
                        if (event.friends !is SocialGraph.HasSocialGraph) {
                            event.updateFriends(SocialGraph.Error)
                        } else {
                            event
                        }
                    }
                }
            }
        }
        val updatedLikeThisEvents = moreLikeThisEvents.updateEvents(
            events = updatedEvents
        )
        event(EventDetailEvents.FetchMoreLikeThisAttendanceCompleted(updatedLikeThisEvents))
    }

    // The current user id may be null and is passed on anyway. Compare
    // connectWithSharingUserOnAuthentication, which stops when there is no user.
    private suspend fun fetchSharingUser(
        sharingUserId: String,
        event: (EventDetailEvents) -> Unit
    ) {
        val currentUserId = getCurrentUserId.invoke()
        when (val result = fetchConnectableUser(sharingUserId, currentUserId)) {
            is Either.Left ->
                event(EventDetailEvents.OnFetchSharingUserError(result.value))
            is Either.Right -> {
                // The tracking event goes out before the completion event that carries the same
                // connectable user.
                event(EventDetailEvents.TrackSharingUserLoaded(result.value))
                event(EventDetailEvents.OnFetchSharingUserCompleted(result.value))
            }
        }
    }

    // The property and this method share a name. The one-argument invoke call below reaches the
    // constructor function, while handle's two-argument call reaches this method. Both result
    // events carry userId so the listener can tell which user they concern.
    private suspend fun acceptFollowRequest(
        userId: String,
        event: (EventDetailEvents) -> Unit
    ) {
        when (val result = acceptFollowRequest.invoke(userId)) {
            is Either.Left -> event(EventDetailEvents.OnAcceptFollowRequestError(userId, result.value))
            is Either.Right -> event(EventDetailEvents.OnAcceptFollowRequestSuccess(userId))
        }
    }

    // Reports through two callbacks instead of the event function. handle and
    // waitForRegistrationAndConnect each pass their own success and error lambdas. As in
    // acceptFollowRequest, the invoke call reaches the constructor property, not this method.
    private suspend fun sendFollowRequest(
        userId: String,
        onFollowRequestSuccess: () -> Unit,
        onFollowRequestError: (NetworkFailure) -> Unit
    ) {
        when (val result = sendFollowRequest.invoke(userId)) {
            is Either.Left -> onFollowRequestError(result.value)
            is Either.Right -> onFollowRequestSuccess()
        }
    }

    // Runs after login. When no current user id is available, it returns without sending any
    // event.
    private suspend fun connectWithSharingUserOnAuthentication(
        sharingUserId: String,
        event: (EventDetailEvents) -> Unit
    ) {
        val currentUserId = getCurrentUserId.invoke() ?: return
        when (val connectableUser = fetchConnectableUser(sharingUserId, currentUserId)) {
            is Either.Left -> event(EventDetailEvents.OnFetchSharingUserError(connectableUser.value))
            is Either.Right -> {
                // Both tracking events are sent before any connection decision, whichever option
                // comes back.
                event(EventDetailEvents.TrackSharingUserLoaded(connectableUser.value))
                event(
                    EventDetailEvents.TrackConnectionOptionAfterLogin(
                        connectableUser.value.connectionOption
                    )
                )
                // These branches only send events naming the next step, such as registering or
                // sending a follow request. This method makes no follow or accept call itself.
                when (val connectionOption = connectableUser.value.connectionOption) {
                    is ConnectionOption.RequiringRegistration -> {
                        // The user still has to register. The event asks for registration followed
                        // by a connection to this sharing user.
                        event(EventDetailEvents.RegisterInSocialGraphAndConnect(connectableUser.value.id))
                    }
                    is ConnectionOption.AlreadyRegistered -> {
                        when (connectionOption.connectAction) {
                            // Sending a fresh request and following back are handled the same way.
                            ConnectAction.SEND_FOLLOW_REQUEST,
                            ConnectAction.FOLLOW_BACK ->
                                event(EventDetailEvents.SendFollowRequest(connectableUser.value.id))

                            // A pending request from the sharing user is accepted. Any other
                            // action, and any other connection option, sends nothing.
                            ConnectAction.ACCEPT_FOLLOW_REQUEST ->
                                event(EventDetailEvents.AcceptFollowRequest(connectableUser.value.id))

                            else -> Unit
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    // Login navigation is requested first. The onboarding watch that follows is launched into
    // scope, so this method returns at once.
    private suspend fun loginAndFindFriendsClicked(event: (EventDetailEvents) -> Unit) {
        event(EventDetailEvents.ToLogin(true))
        waitForSocialOnboardingCompletion(event)
    }

    // The onboarding flow is obtained by a suspending call and then collected in scope. onEach
    // runs before takeWhile, so the PhoneVerified value first triggers one follow request and then
    // ends the collection. For example, the sequence Started, PhoneVerified sends one request and
    // stops. If PhoneVerified never arrives, the collector runs until scope is cancelled. Each
    // call adds another collector.
    private suspend fun waitForRegistrationAndConnect(
        userId: String,
        event: (EventDetailEvents) -> Unit
    ) {
        observeSocialOnboardingState.invoke()
            .onEach { state ->
                if (state == SocialOnboardingState.PhoneVerified) {
                    sendFollowRequest(
                        userId,
                        { event(EventDetailEvents.OnSendFollowRequestSuccess(userId)) },
                        { event(EventDetailEvents.OnSendFollowRequestError(userId, it)) }
                    )
                }
            }
            .takeWhile { it != SocialOnboardingState.PhoneVerified }
            .launchIn(scope)
    }

    // Shared by the find-friends, how-it-works and login paths. SuggestionsLoaded sends the
    // confirmation and ends the collection. SuggestionsFailedToLoad ends it silently, and every
    // other state is skipped.
    private suspend fun waitForSocialOnboardingCompletion(
        event: (EventDetailEvents) -> Unit
    ) {
        observeSocialOnboardingState.invoke()
            .onEach {
                // This check sits in onEach, before takeWhile, so the SuggestionsLoaded value is
                // still seen here even though it also ends the collection.
                if (it == SocialOnboardingState.SuggestionsLoaded) event(EventDetailEvents.DisplayFindFriendsConfirmation)
            }
            .takeWhile { it != SocialOnboardingState.SuggestionsLoaded && it != SocialOnboardingState.SuggestionsFailedToLoad }
            .launchIn(scope)
    }

    // Not suspending. The permission request is tracked right away, and the other events are sent
    // whenever the requester invokes the callback.
    private fun onRequestPermissionAndFindFriends(event: (EventDetailEvents) -> Unit) {
        event(EventDetailEvents.TrackReadContactsPermissionRequest)
        requestReadContactsPermission { granted ->
            if (granted) {
                // When permission is granted, the grant is tracked before navigating to find
                // friends. When it is denied, only the denial is tracked.
                event(EventDetailEvents.TrackReadContactsPermissionGranted)
                event(EventDetailEvents.ToFindFriends)
            } else {
                event(EventDetailEvents.TrackReadContactsPermissionDenied)
            }
        }
    }

    // eventId and utms are both Strings, so Dagger needs the named @Assisted qualifiers to match
    // them to the constructor. scope and requestReadContactsPermission have distinct types and are
    // matched by type alone.
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("eventId") eventId: String,
            @Assisted("utms") utms: String,
            scope: CoroutineScope,
            requestReadContactsPermission: RequestReadContactsPermission
        ): DomainEffectHandler
    }
}
