/*
 * Wraps any single-argument suspend function in a Memoize cache.
 */
@file:JvmName("MemoizeKt")

package com.callevik.android.language.core.memoize

fun <T, R> (suspend (T) -> R).memoize(): Memoize<T, R> = Memoize(this)
