package com.callevik.android.shared.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A basic MVI ViewModel implementation that also provides one-time [Effect]s.
 *
 * @param initialState the initial [State]
 * @param dispatcher the dispatcher instance for computation.
 */
abstract class MviViewModel<S : State, E : Event, F : Effect>(
    initialState: S,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    /**
     * Holds the latest state only; collectors see the current value on subscribe, and updates
     * equal to the previous state are not re-emitted.
     */
    private val _state: MutableStateFlow<S> = MutableStateFlow(initialState)
    val state: StateFlow<S> = _state.asStateFlow()

    /**
     * Rendezvous channel: each effect is delivered to exactly one collector and send suspends
     * until one is collecting, so effects are not lost while no UI is collecting.
     */
    private val _effect: Channel<F> = Channel()
    val effect: Flow<F> = _effect.receiveAsFlow()

    /**
     * Respond to a new [Event] in the context of the current [State]
     *
     * @param event the incoming [Event]
     */
    fun event(event: E) {
        // Each event runs in its own coroutine, so handlers for consecutive events may interleave;
        // they are cancelled when the ViewModel is cleared.
        viewModelScope.launch(context = dispatcher) {
            handleEvent(event)
        }
    }

    /**
     * Apply a state transformation
     *
     * @param reduce a function that reduces the current state into a new state
     */
    fun state(reduce: S.() -> S) {
        // update retries the reducer if another thread changed the state meanwhile, so the reducer
        // must be free of side effects.
        _state.update(reduce)
    }

    /**
     * Send a side effect
     *
     * @param builder a function to construct the effect to send
     */
    fun effect(builder: () -> F) {
        // Launched so callers need not suspend while the channel waits for a collector; the
        // builder runs inside that coroutine, not at the call site.
        viewModelScope.launch(context = dispatcher) {
            _effect.send(builder())
        }
    }

    /**
     * Sends [event] only the first time it is called on this ViewModel, so a screen composed again
     * after rotation does not repeat its initial load, while a ViewModel made anew after process
     * restore still receives it. Called on the main thread, as the screens' effects run there.
     */
    fun initOnce(event: E) {
        if (!initialised) {
            initialised = true
            event(event)
        }
    }

    private var initialised = false

    protected abstract suspend fun handleEvent(event: E)
}
