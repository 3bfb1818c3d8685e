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
     * Exchanges sides, so a Left value becomes the Right value and the reverse.
     */
    fun swap(): Either<R, L> = when (this) {
        is Left -> Right(value)
        is Right -> Left(value)
    }
}
