package com.callevik.legacy.network.utilities.retrofit

/**
 * [PaginatedCall] wrapper for overriding the [ValidationPolicy] applied
 * to the deserialized json response on a single PaginatedCall
 */
class PaginatedCallPolicyConverter<T> (
        private val baseCall: BaseCall<T>,
        private val policy: ValidationPolicy
) {

    fun convert(): PaginatedCall<T> {
        // Builds a new call over the same Retrofit call, with a Gson configured for the given
        // policy. The original's Gson is not reused.
        return PaginatedCallAdapter.PaginatedCallImpl(
                baseCall.call,
                baseCall.elementType,
                baseCall.callbackExecutor,
                RetrofitTools.gson(contractPolicy = policy),
                baseCall.networkLogger)
    }
}
