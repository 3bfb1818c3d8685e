@file:JvmName("PaginatedCallConverterKt")

package com.callevik.legacy.network.utilities.retrofit

import com.callevik.legacy.network.utilities.transport.PaginatedList

/**
 * Converts the PaginatedList within this call from one type to another
 *
 * @param converter a function to map from one PaginatedList type to another
 * @return a new instance of PaginatedCall which converts output using [converter]
 */
fun <T, R> PaginatedCall<T>.map(converter: (PaginatedList<T>) -> PaginatedList<R>): PaginatedCall<R> {
    // The call is only wrapped here. Nothing executes until execute() is called on the result.
    return PaginatedCallConverter(this, converter)
}
