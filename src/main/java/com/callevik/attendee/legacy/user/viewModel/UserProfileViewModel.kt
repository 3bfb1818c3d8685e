/*
 * Backs a user profile screen by joining two mechanisms: MVI state for selected interests and
 * current location, plus three LiveData counters for tickets, following and likes. The counters
 * come from the local database and from network requests. `init` must run first: it stores the
 * profile, wires the database sources, starts the network fetches and queues the interest and
 * location loads. Incoming events go through `handleEvent`, which loads data, logs experiment
 * events or opens views. Opening the interests or location view always logs a tracking event
 * before the navigation effect is sent.
 */
package com.callevik.attendee.legacy.user.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.userprofile.domain.model.experiment.ProfileExperimentEvent
import com.callevik.android.features.userprofile.domain.usecase.GetCurrentLocation
import com.callevik.android.features.userprofile.domain.usecase.GetSelectedInterests
import com.callevik.android.features.userprofile.domain.usecase.experiment.ProfileExperimentLogger
import com.callevik.android.features.userprofile.ui.contract.CurrentLocationState
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent.TrackAccountSettingsClick
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent.TrackAddInterestsClick
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent.TrackEditLocationClick
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent.TrackFollowingClick
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent.TrackLikesClick
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent.TrackLinkedAccountsClick
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent.TrackLogOutClick
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent.TrackManageEventsClick
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent.TrackMyTicketsClick
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent.TrackNotificationCenterClick
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent.TrackSettingsClick
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent.TrackTicketIssuesClick
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent.TrackUpdatePictureClick
import com.callevik.android.features.userprofile.ui.contract.UserInterestsEvent
import com.callevik.android.features.userprofile.ui.contract.UserInterestsState
import com.callevik.android.features.userprofile.ui.contract.UserProfileEffect
import com.callevik.android.features.userprofile.ui.contract.UserProfileEffect.OpenInterestsView
import com.callevik.android.features.userprofile.ui.contract.UserProfileEffect.OpenLocationView
import com.callevik.android.features.userprofile.ui.contract.UserProfileEvent
import com.callevik.android.features.userprofile.ui.contract.UserProfileState
import com.callevik.android.features.userprofile.ui.presentation.reducer.GetUserInterestsState
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.transport.ConnectionException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getSelectedInterests: GetSelectedInterests,
    val getUserInterestsState: GetUserInterestsState,
    private val getCurrentLocation: GetCurrentLocation,
    private val profileExperimentLogger: ProfileExperimentLogger,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher
) : MviViewModel<UserProfileState, UserProfileEvent, UserProfileEffect>(
    initialState = UserProfileState(
        currentLocationState = CurrentLocationState.Loading,
        userInterestsState = UserInterestsState.Loading
    ),
    dispatcher = dispatcher
) {

    /**
     * Two writers feed this value: the database source sums local future tickets, and
     * `fetchTicketsCount` posts the server's count. Whichever arrives last is what observers see.
     */
    private val internalTicketsCount = MediatorLiveData<Int>()
    private val internalFollowingCount = MutableLiveData<Int>()
    /**
     * Assigned only in `init`, so reading `likesCount` before `init` throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var internalLikesCount: LiveData<Int>

    val likesCount: LiveData<Int>
        get() = internalLikesCount

    val ticketsCount: LiveData<Int>
        get() = internalTicketsCount

    val followingCount: LiveData<Int>
        get() = internalFollowingCount

    /**
     * Stays null until `init`, and while null, `reload` and `fetchFollowingCount` do nothing.
     */
    private var userProfile: UserProfile? = null

    /**
     * Interest and tracking events are whole families with their own handlers; the two location
     * events are handled directly.
     */
    override suspend fun handleEvent(event: UserProfileEvent) {
        when (event) {
            is UserInterestsEvent -> handleInterestsEvent(event)
            is ExperimentTrackingEvent -> handleExperimentTrackingEvent(event)
            is UserProfileEvent.LoadCurrentLocation -> loadCurrentLocation()
            is UserProfileEvent.OnSelectLocation -> openLocationView()
        }
    }

    private suspend fun handleInterestsEvent(interestsEvent: UserInterestsEvent) {
        when (interestsEvent) {
            is UserInterestsEvent.OnAddInterests -> addInterests(interestsEvent.fromScratch)
            is UserInterestsEvent.LoadCurrentSelectedInterests -> loadInterests()
        }
    }

    private fun handleExperimentTrackingEvent(
        trackingEvent: ExperimentTrackingEvent
    ) {
        // Each UI tracking event maps to exactly one experiment event. Only the add-interests
        // click carries data: its `fromScratch` flag is passed through, and the other branches are
        // fixed objects.
        profileExperimentLogger.log(
            when (trackingEvent) {
                is TrackAddInterestsClick -> ProfileExperimentEvent.AddInterestsClick(trackingEvent.fromScratch)
                TrackAccountSettingsClick -> ProfileExperimentEvent.EditProfileClick
                TrackFollowingClick -> ProfileExperimentEvent.FollowingClick
                TrackLikesClick -> ProfileExperimentEvent.LikesClick
                TrackLinkedAccountsClick -> ProfileExperimentEvent.LinkedAccountsClick
                TrackLogOutClick -> ProfileExperimentEvent.LogOutClick
                TrackManageEventsClick -> ProfileExperimentEvent.ManageEventsClick
                TrackMyTicketsClick -> ProfileExperimentEvent.MyTicketsClick
                TrackNotificationCenterClick -> ProfileExperimentEvent.NotificationCenterClick
                TrackSettingsClick -> ProfileExperimentEvent.SettingsClick
                TrackTicketIssuesClick -> ProfileExperimentEvent.TicketIssuesClick
                TrackUpdatePictureClick -> ProfileExperimentEvent.UpdatePictureClick
                TrackEditLocationClick -> ProfileExperimentEvent.EditLocationClick
            }
        )
    }

    /**
     * The order matters because `reload` returns early unless `userProfile` is already set. The
     * two `event` calls are queued through the MVI base class rather than run inline.
     */
    fun init(profile: UserProfile) {
        userProfile = profile

        // Each emission replaces the count with the sum of `count` over all rows. For example,
        // rows with counts 2 and 3 give 5.
        internalTicketsCount.addSource(AttendeeRoom.instance.attendeeDao.currentFutureTickets) { tickets ->
            internalTicketsCount.value = tickets.map { it.count }.sum()
        }

        // The likes count is the size of the visible saved-event id list, recomputed on each
        // database emission. Four ids give 4.
        internalLikesCount =
            AttendeeRoom.instance.saveStateDao.presentVisibleSavedEventIds().map { it.size }

        reload()
        event(UserInterestsEvent.LoadCurrentSelectedInterests)
        event(UserProfileEvent.LoadCurrentLocation)
    }

    /**
     * Starts both network fetches independently and does not wait for them; each finishes or fails
     * on its own.
     */
    fun reload() {
        if (userProfile == null) {
            return
        }
        fetchTicketsCount()
        fetchFollowingCount()
    }

    /**
     * Returns the Job so a caller can join or cancel it. The work runs on the injected dispatcher,
     * which is why `postValue` is used instead of setting `value`.
     */
    fun fetchTicketsCount(): Job {
        return viewModelScope.launch(dispatcher) {
            try {
                val attendees = AttendeeComponent.component
                    .destinationService
                    .getAttendees(true, null).executeSuspending()
                // Uses the pagination `objectCount`, the total reported by the server, rather than
                // the number of items in the returned page.
                internalTicketsCount.postValue(attendees.pagination.objectCount)
            } catch (e: ConnectionException) {
                // A failed request leaves the current count unchanged
            }
        }
    }

    fun fetchFollowingCount(): Job {
        return viewModelScope.launch(dispatcher) {
            // Reads the profile once when the coroutine starts, so a profile replaced later does
            // not affect this request.
            val profile = userProfile ?: return@launch
            try {
                val attendees = AttendeeComponent.component
                    .destinationService
                    .following(profile.publicObjectId!!, null)
                    .executeSuspending()
                internalFollowingCount.postValue(attendees.pagination.objectCount)
            } catch (e: ConnectionException) {
                // A failed request leaves the current count unchanged
            }
        }
    }

    /**
     * The tracking event is sent first, so the click is logged even though the view opens through
     * a separate effect.
     */
    private fun addInterests(fromScratch: Boolean) {
        event(TrackAddInterestsClick(fromScratch))
        effect { OpenInterestsView }
    }

    private suspend fun loadInterests() {
        // Sets Loading before the suspending use case, so the UI shows a loader while interests
        // are fetched and overwrites any earlier content.
        state { state.value.copy(userInterestsState = UserInterestsState.Loading) }

        val interests = getSelectedInterests()

        // Passing `::event` lets the built interests state send user actions back into this
        // ViewModel's event stream.
        state {
            state.value.copy(
                userInterestsState = getUserInterestsState.invoke(
                    interests,
                    ::event
                )
            )
        }
    }

    /**
     * Follows the same Loading-then-Content pattern as `loadInterests`, and the location state is
     * replaced as a whole. No error branch exists, so a failing `getCurrentLocation` propagates to
     * the caller.
     */
    private suspend fun loadCurrentLocation() {
        state { state.value.copy(currentLocationState = CurrentLocationState.Loading) }

        val userLocation = getCurrentLocation()

        state { state.value.copy(currentLocationState = CurrentLocationState.Content(userLocation)) }
    }

    /**
     * Mirrors `addInterests`: the edit-location click is logged before the location view is
     * opened.
     */
    private fun openLocationView() {
        event(TrackEditLocationClick)
        effect { OpenLocationView }
    }
}
