package com.callevik.android.language.core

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
