package com.callevik.shared.livedata

/**
 * Represents the state of an UI screen or atomic component. Whether it's running an asynchronous job
 * or finished with a success or error.
 */
sealed class State<out T> {
    object Running : State<Nothing>()
    /**
     * Unlike ResourceState, a screen can exist before any job has been launched.
     */
    object NotStarted : State<Nothing>()

    data class Success<out T>(val value: T) : State<T>()
    data class Error(val error: Throwable) : State<Nothing>()
}
