/*
 * Runs a single-collector action loop. `event()` emits actions to a shared flow, and one coroutine
 * collects them into the subclass's `handleEvent`, which sets state with `state{}` and queues
 * one-off effects with `effect{}`.
 */
package com.callevik.android.configuration.arch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class Store<S : State, A : Action, F>(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    initialState: S
) {

    private val _state = MutableStateFlow(initialState)
    val state = _state.asStateFlow()

    protected val currentState
        get() = state.value

    /**
     * No replay: the collector subscribes (undispatched) in init, before any event() can emit.
     */
    private val _actions = MutableSharedFlow<A>()
    val actions = _actions.asSharedFlow()

    private val _effect = Channel<F>(Channel.UNLIMITED)
    /**
     * `receiveAsFlow` hands each effect to only one collector, even when several collect.
     */
    val effect = _effect.receiveAsFlow()

    init {
        subscribeEvents()
    }

    private fun subscribeEvents() {
        scope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
            actions.collect { handleEvent(it) }
        }
    }

    protected abstract suspend fun handleEvent(action: A)

    fun event(action: A) {
        // Each call launches its own emit, which suspends until the collector takes the action.
        // The order of calls is kept only as far as the dispatcher runs these coroutines in order.
        scope.launch(dispatcher) {
            _actions.emit(action)
        }
    }

    /** Queues an effect for the store's effect handlers, in the order the effects are made. */
    protected fun effect(make: () -> F) {
        _effect.trySend(make())
    }

    protected fun state(reduce: S.() -> S) {
        _state.value = reduce(currentState)
    }
}
