package com.callevik.legacy.network.utilities.retrofit

/**
 * Rebuilds a [BaseCall] as a [SimpleCall] whose Gson instance parses the JSON
 * with the given [ValidationPolicy].
 */
internal class SimpleCallPolicyConverter<T>(
    private val baseCall: BaseCall<T>,
    private val policy: ValidationPolicy
) {
    /**
     * Reuses the same underlying call and element type, changing only the Gson policy, so the
     * request itself is unchanged.
     */
    fun convert(): SimpleCall<T> {
        return SimpleCallAdapter.SimpleCallImpl(
            baseCall.call,
            baseCall.elementType,
            baseCall.callbackExecutor,
            RetrofitTools.gson(contractPolicy = policy),
            baseCall.networkLogger
        )
    }
}
