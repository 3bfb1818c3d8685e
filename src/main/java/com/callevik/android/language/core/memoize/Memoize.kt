/*
 * Caches a suspend function's result per argument, calling it only on first use.
 */
package com.callevik.android.language.core.memoize

class Memoize<T, R>(val f: suspend (T) -> R) {

    private val values: MutableMap<T, R> = mutableMapOf()

    suspend operator fun invoke(x: T): R {
        return values.getOrPut(x) { f.invoke(x) }
    }
}
