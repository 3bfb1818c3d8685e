package com.callevik.android.language.core.result

/**
 * Turns successful [Result] values into failures if they do not satisfy the given [predicate].
 */
fun <T> Result<T>.filter(predicate: (T) -> Boolean): Result<T> = fold(
    onSuccess = { value ->
        if (predicate(value)) {
            // Returns the same Result instance rather than wrapping the value again.
            this
        } else {
            // Callers can tell a failed predicate from an upstream failure by this exception type.
            // The type is internal, though, so only this module can check for it.
            Result.failure(FilteredElement("$value"))
        }
    },
    onFailure = { throwable -> Result.failure(throwable) },
)

/**
 * Fails if [T] is null (`null` elements do not satisfy the `notNull` predicate).
 */
fun <T : Any> Result<T?>.filterNotNull(): Result<T> = filter { it != null }.map { it!! }
