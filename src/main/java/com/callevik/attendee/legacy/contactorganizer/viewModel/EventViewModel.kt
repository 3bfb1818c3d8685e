/*
 * Loads one event by id and publishes its progress and outcome through eventResourceState. The id
 * is set with init, and then fetch starts a coroutine. That coroutine emits Running, asks
 * EventRepository for the event, and then emits either Success with the DestinationEvent or Error
 * with a ConnectionException. Repository failures arrive as the Left side of an Either and are
 * turned into ConnectionExceptions by toConnectivityException, so observers see one error type for
 * every kind of failure.
 */
package com.callevik.attendee.legacy.contactorganizer.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.ClientFailure
import com.callevik.android.language.core.errors.ConnectivityCompatibilityError
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.NoInternet
import com.callevik.android.language.core.errors.ServerFailure
import com.callevik.android.language.core.errors.Timeout
import com.callevik.android.language.core.errors.UnableToParse
import com.callevik.android.language.core.errors.Unknown
import com.callevik.attendee.legacy.event.repository.EventRepository
import com.callevik.attendee.legacy.network.utils.reason
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

@HiltViewModel
class EventViewModel @Inject constructor(private val eventRepository: EventRepository) : ViewModel() {

    /**
     * Holds the id between init and fetch; its value stays null until the first set.
     */
    private var internalEventId: MutableLiveData<String> = MutableLiveData()

    /**
     * Setting null stores "", so once any value has been set the getter no longer returns null,
     * and only an id that was never set reaches the null branch in fetchData.
     */
    var eventId: String?
        get() = internalEventId.value
        set(value) {
            // LiveData's setValue must run on the main thread, so init and this setter must be
            // called there.
            internalEventId.value = value ?: ""
        }

    /**
     * For each fetch, observers receive Running and then one Error or Success.
     */
    val eventResourceState = LiveEvent<ResourceState<DestinationEvent>>()

    fun init(destinationId: String) {
        // Must run before fetch, otherwise fetch ends with an Error state.
        eventId = destinationId
    }

    fun fetch() {
        // Each call starts a new job, and the returned Job is dropped here, so callers of fetch
        // can't cancel it.
        fetchData()
    }

    private fun fetchData(): Job = launch {
        // Emitted before the id check, so even a fetch without an id goes through Running before
        // Error.
        eventResourceState.emit(ResourceState.Running)
        // The local copy lets the compiler smart-cast to non-null, which a property with a custom
        // getter doesn't allow.
        val eventId = eventId
        if (eventId == null) {
            // A missing id is reported as a ConnectionException, the same type used for network
            // failures.
            val connectionException = ConnectionException(Throwable("${this.javaClass.canonicalName}-fetchData: null eventId provided!"))
            eventResourceState.emit(ResourceState.Error(connectionException))
            return@launch
        }
        // Either.Left carries a NetworkFailure and Either.Right the loaded event.
        when (val result = eventRepository.getEventSuspending(eventId)) {
            is Either.Left -> {
                val exception = result.value.toConnectivityException()
                eventResourceState.emit(ResourceState.Error(exception))
            }
            is Either.Right -> {
                eventResourceState.emit(ResourceState.Success(result.value))
            }
        }
    }

    /**
     * Every failure becomes a ConnectionException carrying a short fixed message, except
     * ConnectivityCompatibilityError, which supplies its own through reason. Unknown and
     * ClientFailure.Default share the same generic message.
     */
    private fun NetworkFailure.toConnectivityException(): ConnectionException =
        when (this) {
            is ClientFailure.BadRequest ->
                ConnectionException(Throwable("Bad request from the client"))
            is ClientFailure.UnauthorizedAccess ->
                ConnectionException(Throwable("Unauthorized Access"))
            is ClientFailure.ForbiddenAccess ->
                ConnectionException(Throwable("Forbidden access"))
            is ClientFailure.ResourceNotFound ->
                ConnectionException(Throwable("Resource not found"))
            is ServerFailure ->
                ConnectionException(Throwable("Server failed"))
            is UnableToParse ->
                ConnectionException(Throwable("Unparseable entity found"))
            is NoInternet ->
                ConnectionException(Throwable("Connectivity failure"))
            is Timeout ->
                ConnectionException(Throwable("Request timed out"))
            is ConnectivityCompatibilityError ->
                this.reason
            is Unknown ->
                ConnectionException(Throwable("Request failed"))
            is ClientFailure.Default ->
                ConnectionException(Throwable("Request failed"))
        }
}
