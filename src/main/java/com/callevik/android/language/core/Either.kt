package com.callevik.android.language.core

/**
 * Left holds the failure, Right the success; get and error throw NoSuchElementException when
 * called on the wrong side.
 */
sealed class Either<out L, out R> {
    abstract fun isLeft(): Boolean
    abstract fun isRight(): Boolean
    abstract fun get(): R
    abstract fun error(): L

    /**
     * Non-throwing alternative to get: a Left yields null.
     */
    fun getOrNull(): R? = when (this) {
        is Left -> null
        is Right -> value
    }

    data class Left<T>(val value: T) : Either<T, Nothing>() {
        override fun get(): Nothing {
            throw NoSuchElementException("Either.Right.value on Left")
        }

        override fun error(): T {
            return value
        }

        override fun isLeft(): Boolean {
            return true
        }

        override fun isRight(): Boolean {
            return false
        }
    }

    data class Right<T>(val value: T) : Either<Nothing, T>() {
        override fun get(): T {
            return value
        }

        override fun error(): Nothing {
            throw NoSuchElementException("Either.Left.value on Right")
        }

        override fun isLeft(): Boolean {
            return false
        }

        override fun isRight(): Boolean {
            return true
        }
    }

    /**
     * Applies f to a Right value; a Left passes through unchanged.
     */
    inline fun <C> map(f: (R) -> C): Either<L, C> = when (this) {
        is Left -> this
        is Right -> Right(f(value))
    }

    /**
     * Same as [map]: applies f to a Right value only.
     */
    inline fun <C> mapRight(f: (R) -> C): Either<L, C> = map(f)

    /**
     * Applies f to a Left value; a Right passes through unchanged.
     */
    inline fun <C> mapLeft(f: (L) -> C): Either<C, R> = when (this) {
        is Left -> Left(f(value))
        is Right -> this
    }

    /**
     * Reduces either side to one value: ifLeft for a Left, ifRight for a Right.
     */
    inline fun <C> fold(ifLeft: (L) -> C, ifRight: (R) -> C): C = when (this) {
        is Left -> ifLeft(value)
        is Right -> ifRight(value)
    }

    /**
     * Same as [fold].
     */
    inline fun <C> either(ifLeft: (L) -> C, ifRight: (R) -> C): C = fold(ifLeft, ifRight)

    /**
     * Runs action on a Right value and returns this Either unchanged.
     */
    inline fun onRight(action: (R) -> Unit): Either<L, R> {
        if (this is Right) action(value)
        return this
    }

    /**
     * Runs action on a Left value and returns this Either unchanged.
     */
    inline fun onLeft(action: (L) -> Unit): Either<L, R> {
        if (this is Left) action(value)
        return this
    }

    /**
     * Exchanges sides, so a Left value becomes the Right value and the reverse.
     */
    fun swap(): Either<R, L> = when (this) {
        is Left -> Right(value)
        is Right -> Left(value)
    }
}
