/*
 * A sealed success-or-error result; the Nothing type arguments let each case fit any Result.
 */
package com.callevik.shared

sealed class Result<out T, out E> {
    data class Ok<out T>(val value: T) : Result<T, Nothing>()
    data class Error<out E>(val error: E) : Result<Nothing, E>()
}
