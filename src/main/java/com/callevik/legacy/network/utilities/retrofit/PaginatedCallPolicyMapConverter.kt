/*
 * Reapplies a validation policy beneath a mapped call by validating the wrapped call and
 * reattaching its converter.
 */
package com.callevik.legacy.network.utilities.retrofit

class PaginatedCallPolicyMapConverter<T, R>(
        private val mappedCall: PaginatedCallConverter<T, R>,
        private val policy: ValidationPolicy
) {

    fun convert(): PaginatedCall<R> {
        return PaginatedCallConverter(mappedCall.call.validate(policy), mappedCall.converter)
    }
}
