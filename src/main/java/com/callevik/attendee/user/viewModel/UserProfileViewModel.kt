/*
 * Holds the liked-event, ticket and following counts for a user profile screen as read-only
 * LiveData. init must run first: it stores the profile, ties the ticket and like counts to local
 * database queries, then calls reload to fetch ticket and following totals from the network. The
 * ticket count has two writers, the database sum and the network total, so whichever arrives last
 * is shown. A ConnectionException leaves the previous values unchanged.
 */
package com.callevik.attendee.user.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.extensions.map
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.common.viewmodel.launch
import com.callevik.models.common.UserProfile
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException

import kotlinx.coroutines.Job

class UserProfileViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {
    val likesCount: LiveData<Int>
        get() = internalLikesCount
    val ticketsCount: LiveData<Int>
        get() = internalTicketsCount
    val followingCount: LiveData<Int>
        get() = internalFollowingCount

    /**
     * This is assigned only in init, so reading likesCount before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var internalLikesCount: LiveData<Int>
    private val internalTicketsCount = MediatorLiveData<Int>()
    private val internalFollowingCount = MutableLiveData<Int>()
    private var userProfile: UserProfile? = null

    fun init(profile: UserProfile) {
        this.userProfile = profile

        // Each emission sums the count of every ticket entry; for example, entries with counts 2
        // and 3 give 5.
        internalTicketsCount.addSource(AttendeeRoom.instance.attendeeDao.getCurrentFutureTickets()) { list ->
            internalTicketsCount.value = list.map { x -> x.count }.sum()
        }

        internalLikesCount =
            AttendeeRoom.instance.saveStateDao.presentVisibleSavedEventIds()
                .map {
                    // The like count is the number of saved event ids currently visible.
                    it.size
                }

        reload()
    }

    fun reload() {
        // Does nothing until init has stored a profile.
        this.userProfile ?: return

        fetchTicketsCount()
        fetchFollowingCount()
    }

    fun fetchTicketsCount(): Job {
        // The returned Job lets a caller wait for or cancel this fetch.
        return launch {
            try {
                val call =
                    AttendeeComponent.component.destinationService.getAttendees(true, null)
                        ?: throw RuntimeException(
                            "PaginatedCall<DestinationAttendee> is null. Did you" +
                                    " to mock it properly?"
                        )
                val response = suspendingNetworkCall { call.execute() }
                // The server's paginated object total replaces any value summed from the database.
                internalTicketsCount.value = response.pagination.objectCount
            } catch (connectionException: ConnectionException) {
                // Do nothing
            }
        }
    }

    fun fetchFollowingCount(): Job {
        return launch {
            try {
                // The profile is read again inside the coroutine, which ends without an update if
                // it is null.
                val userProfile = this@UserProfileViewModel.userProfile ?: return@launch

                // If publicObjectId is null, the !! throws NullPointerException, which the
                // ConnectionException handler does not catch.
                val call = AttendeeComponent.component.destinationService
                    .following(userProfile.publicObjectId!!, null)
                    ?: throw RuntimeException(
                        "PaginatedCall<DestinationProfile> is null. Did you to mock it properly?"
                    )
                val response = suspendingNetworkCall { call.execute() }

                internalFollowingCount.value = response.pagination.objectCount
            } catch (connectionException: ConnectionException) {
                // Do nothing
            }
        }
    }

}
