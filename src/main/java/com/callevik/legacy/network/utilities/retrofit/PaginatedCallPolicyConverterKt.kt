@file:JvmName("PaginatedCallPolicyConverterKt")

package com.callevik.legacy.network.utilities.retrofit

import com.callevik.legacy.common.logs.ELog

/**
 * Cast this class to a Retrofit BaseCall instance so it can be used by [PaginatedCallPolicyConverter]
 * in order to modify the validation contract policy.
 *
 * @param validationPolicy new validation policy to apply to the PaginatedCall
 * @return a new PaginatedCall instance with the new [validationPolicy] applied
 */
fun <T> PaginatedCall<T>.validate(validationPolicy: ValidationPolicy): PaginatedCall<T> {
    // Mapped calls are unwrapped so the policy reaches the underlying BaseCall while the converter
    // is kept.
    return when(this) {
        is BaseCall<*> -> {
            PaginatedCallPolicyConverter(this as BaseCall<T>, validationPolicy).convert()
        }
        is PaginatedCallConverter<*, *> -> {
            PaginatedCallPolicyMapConverter(this as PaginatedCallConverter<T, Any>, validationPolicy).convert() as PaginatedCall<T>
        }
        else -> {
            // Unsupported types are logged and returned unchanged, so the policy is silently not
            // applied.
            ELog.e("This can only be used with a Retrofit BaseCall<*> implementation. Current class : ${javaClass.name}", Exception())
            this
        }
    }
}
