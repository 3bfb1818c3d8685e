/*
 * Backs an event detail screen by keeping the selected event id and turning repository calls into
 * streams the screen observes. A caller sets the id with init or eventId, then calls fetch or
 * fetchWithExternalLinks. fetchData emits Running, then an Error or Success for the event, and can
 * then load external links into the description and error streams. Referral values are collected
 * from construction onward, and getEvent reads the stored event from Room for the current id.
 */
package com.callevik.attendee.event.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.callevik.android.features.eventdetails.di.GetEventExternalLinks
import com.callevik.android.features.eventdetails.domain.models.EventDescription
import com.callevik.android.features.eventdetails.domain.models.EventDetailErrors
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.ClientFailure
import com.callevik.android.language.core.errors.ConnectivityCompatibilityError
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.NoInternet
import com.callevik.android.language.core.errors.ServerFailure
import com.callevik.android.language.core.errors.Timeout
import com.callevik.android.language.core.errors.UnableToParse
import com.callevik.android.language.core.errors.Unknown
import com.callevik.attendee.common.extensions.switch_
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.event.repository.EventRepository
import com.callevik.attendee.event.usecase.ObserveJourneyReferral
import com.callevik.attendee.event.usecase.ResetJourneyReferral
import com.callevik.attendee.network.utils.getReason
import com.callevik.common.utilities.LiveEvent
import com.callevik.common.viewmodel.launch
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.eventTag.EventTag
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EventViewModel @Inject constructor(
    private val eventRepository: EventRepository,
    private val getEventExternalLinks: GetEventExternalLinks,
    private val observeJourneyReferralListing: ObserveJourneyReferral,
    private val resetJourneyReferralListing: ResetJourneyReferral
) : ViewModel() {

    /**
     * Held as LiveData rather than a plain field so that getEvent can derive its Room query from
     * the current id through switch_.
     */
    private val internalEventId = MutableLiveData<String>()
    var eventId: String?
        get() = internalEventId.value
        set(value) { internalEventId.value = value }

    /**
     * The screen reads these outputs through the getters below, and only coroutines in this class
     * emit to them.
     */
    private val eventResourceState = LiveEvent<ResourceState<DestinationEvent>>()
    private val eventDescription = LiveEvent<EventDescription>()
    private val errors = LiveEvent<EventDetailErrors>()
    private val referral = LiveEvent<String>()

    /**
     * Starts referral collection at construction, so referral values reach the screen without any
     * call from it.
     */
    init {
        observeJourneyReferral()
    }

    fun getEventResourceState(): LiveEvent<ResourceState<DestinationEvent>> = eventResourceState
    fun getEventDescription(): LiveEvent<EventDescription> = eventDescription
    fun getErrors(): LiveEvent<EventDetailErrors> = errors
    fun getReferral(): LiveEvent<String> = referral

    /**
     * Each call builds a new LiveData by passing internalEventId through switch_, so each id value
     * is looked up with the destination event DAO of the AttendeeRoom instance.
     */
    fun getEvent(): LiveData<DestinationEvent?> {
        return internalEventId.switch_ { id ->
            AttendeeRoom.getInstance().destinationEventDao.getEventLiveData(id)
        }
    }

    /**
     * The !! throws a NullPointerException if this is called before init or while eventId is null.
     */
    fun getEventTags(): List<EventTag> = eventRepository.getEventTags(eventId!!)

    fun init(destinationId: String) {
        this.eventId = destinationId
    }

    fun fetch() {
        fetchData(false)
    }

    fun fetchWithExternalLinks() {
        fetchData(true)
    }

    fun storeEventView(eventId: String) {
        eventRepository.cacheEventView(eventId)
    }

    /**
     * Running is always emitted first and followed by one Error or Success. For example, with no
     * id set, the Error wraps a ConnectionException whose cause names this class and "null eventId
     * provided!".
     */
    private fun fetchData(withExternalLinks: Boolean) = launch {
        eventResourceState.emit(ResourceState.Running)
        val id = eventId
        if (id == null) {
            val cause = Throwable("${this.javaClass.canonicalName}-fetchData: null eventId provided!")
            val error = ConnectionException(cause)
            eventResourceState.emit(ResourceState.Error(error))
        } else {
            // The repository call is suspending, so the result is emitted only after the call
            // returns. A Left holds a NetworkFailure and a Right holds the event.
            when (val result = eventRepository.getEventSuspending(id)) {
                is Either.Left -> {
                    val networkError: NetworkFailure = result.value
                    val error = networkError.toConnectivityException()
                    eventResourceState.emit(ResourceState.Error(error))
                }
                is Either.Right -> {
                    val event: DestinationEvent = result.value
                    eventResourceState.emit(ResourceState.Success(event))
                }
            }
        }
        // This check comes after the main result has been emitted, so the links request starts
        // only after the event outcome is known. It then runs in its own viewModelScope coroutine.
        if (withExternalLinks && id != null) {
            viewModelScope.launch {
                // Uses the id read above; with no id the links are skipped and only the Error
                // emitted earlier is reported.
                getEventExternalLinks.invoke(id)
                    .collect { result ->
                        when (result) {
                            is Either.Left -> {
                                // A Left from the links flow goes to errors unchanged, and a Right
                                // becomes the event description.
                                val throwable = result.value
                                errors.emit(throwable)
                            }
                            is Either.Right -> {
                                val description = result.value
                                eventDescription.emit(description)
                            }
                        }
                    }
            }
        }
    }

    /**
     * The collection keeps going until its coroutine is cancelled, and it re-emits each referral
     * string to referral as it arrives.
     */
    private fun observeJourneyReferral() = launch {
        observeJourneyReferralListing.invoke()
            .collect { result ->
                referral.emit(result)
            }
    }

    /**
     * Only triggers the reset use case; any new referral value would arrive through the collection
     * started in init.
     */
    fun resetJourneyReferral() = launch {
        resetJourneyReferralListing.invoke()
    }

    /**
     * Gives each failure type a fixed message, so Timeout, for example, becomes a
     * ConnectionException with the cause "Request timed out". ConnectivityCompatibilityError is
     * instead handled by getReason. Because this when is an expression with no else branch, it
     * must cover every NetworkFailure case, so a new case has to be added here before the code
     * compiles.
     */
    private fun NetworkFailure.toConnectivityException(): ConnectionException {
        return when (this) {
            is ClientFailure.BadRequest -> ConnectionException(Throwable("Bad request from the client"))
            is ClientFailure.ForbiddenAccess -> ConnectionException(Throwable("Forbidden access"))
            is ClientFailure.ResourceNotFound -> ConnectionException(Throwable("Resource not found"))
            is ClientFailure.UnauthorizedAccess -> ConnectionException(Throwable("Unauthorized Access"))
            is NoInternet -> ConnectionException(Throwable("Connectivity failure"))
            is ServerFailure -> ConnectionException(Throwable("Server failed"))
            is Timeout -> ConnectionException(Throwable("Request timed out"))
            is UnableToParse -> ConnectionException(Throwable("Unparseable entity found"))
            is ConnectivityCompatibilityError -> getReason()
            is ClientFailure.Default, is Unknown -> ConnectionException(Throwable("Request failed"))
        }
    }
}
