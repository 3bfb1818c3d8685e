/*
 * Outcome that is successful data, an error value, or still loading.
 */
package com.callevik.android.language.core

sealed class Resource<out T, out E> {
    /**
     * Covariant parameters with Nothing in the unused slot let Success, Error and Loading fit any
     * Resource<T, E>.
     */
    data class Success<out T : Any>(val data: T) : Resource<T, Nothing>()
    data class Error<out E : Any>(val error: E) : Resource<Nothing, E>()
    object Loading : Resource<Nothing, Nothing>()
}
