@file:JvmName("SimpleCallConverterKt")

package com.callevik.legacy.network.utilities.retrofit

/**
 * Map the result from the current call so it converts into a new call.
 */
fun <T, R> SimpleCall<T>.map(converter: (T) -> R): SimpleCall<R> =
    SimpleCallConverter(this, converter)
