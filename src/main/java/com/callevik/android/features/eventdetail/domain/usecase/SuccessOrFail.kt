package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.language.core.Either

/**
 * The right value, or what [onFailure] does with the left one; [onFailure] must leave the caller
 * (a non-local return or a throw).
 */
internal inline fun <L, R> Either<L, R>.successOrFail(onFailure: (L) -> Nothing): R = when (this) {
    is Either.Left -> onFailure(value)
    is Either.Right -> value
}
