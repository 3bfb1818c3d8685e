package com.callevik.android.language.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map as mapFlow

/**
 * Pairs two successes; the first Left found wins, so the receiver's error takes precedence over
 * fb's.
 */
infix fun <A, B, C> Either<A, B>.zip(fb: Either<A, C>):
    Either<A, Pair<B, C>> = when (this) {
    is Either.Left -> Either.Left(value)
    is Either.Right -> when (fb) {
        is Either.Left -> Either.Left(fb.value)
        is Either.Right -> Either.Right(Pair(value, fb.value))
    }
}

fun <L, R> L.left(): Either<L, R> = Either.Left(this)

fun <L, R> R.right(): Either<L, R> = Either.Right(this)

/**
 * Applies f to a Right value; a Left passes through unchanged.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <L, R, C> Either<L, R>.mapRight(f: (R) -> C): Either<L, C> = map(f)

/**
 * Maps the Right value of every emitted Either; Lefts are emitted unchanged.
 */
fun <L, R, C> Flow<Either<L, R>>.map(f: suspend (R) -> C): Flow<Either<L, C>> =
    mapFlow { either ->
        when (either) {
            is Either.Left -> either
            is Either.Right -> Either.Right(f(either.value))
        }
    }

/**
 * Maps the Left value of every emitted Either; Rights are emitted unchanged.
 */
fun <L, R, C> Flow<Either<L, R>>.mapLeft(f: suspend (L) -> C): Flow<Either<C, R>> =
    mapFlow { either ->
        when (either) {
            is Either.Left -> Either.Left(f(either.value))
            is Either.Right -> either
        }
    }

/**
 * Combines two Rights with f; the first Left found wins, the receiver's before other's.
 */
inline fun <L, A, B, C> Either<L, A>.map2(other: Either<L, B>, f: (A, B) -> C): Either<L, C> =
    when (this) {
        is Either.Left -> this
        is Either.Right -> when (other) {
            is Either.Left -> other
            is Either.Right -> Either.Right(f(value, other.value))
        }
    }

/**
 * Chains a step that may fail: a Right value goes into f, a Left passes through unchanged.
 */
inline fun <L, R, C> Either<L, R>.flatMap(f: (R) -> Either<L, C>): Either<L, C> = when (this) {
    is Either.Left -> this
    is Either.Right -> f(value)
}

/**
 * A present value as Right, a null one as Left of [left].
 */
fun <L, R> R?.toEither(left: L): Either<L, R> = this?.let { Either.Right(it) } ?: Either.Left(left)
