/*
 * Pushes a policy below a mapped call. It validates the wrapped call, which recurses through
 * nested maps, and then reattaches the same converter.
 */
package com.callevik.legacy.network.utilities.retrofit

/**
 * This [SimpleCallPolicyMapConverter] handles mapping the converted [SimpleCall].
 */
internal class SimpleCallPolicyMapConverter<T, out R>(
    private val mappedCall: SimpleCallConverter<T, R>,
    private val policy: ValidationPolicy
) {
    fun convert(): SimpleCall<R> {
        return SimpleCallConverter(
            call = mappedCall.call.validate(policy),
            converter = mappedCall.converter
        )
    }
}
