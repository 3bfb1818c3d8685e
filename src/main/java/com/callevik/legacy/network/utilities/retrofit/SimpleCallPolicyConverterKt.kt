/*
 * Rebuilds a call so that its Gson parsing follows a ValidationPolicy. A BaseCall is recreated
 * with a policy-specific Gson. A SimpleCallConverter is unwrapped so that its inner call is
 * validated and its converter applied again. Any other call is logged and returned unchanged.
 */
@file:JvmName("SimpleCallPolicyConverterKt")

package com.callevik.legacy.network.utilities.retrofit

import com.callevik.legacy.common.logs.ELog

fun <T> SimpleCall<T>.validate(
    validationPolicy: ValidationPolicy
): SimpleCall<T> {
    return when (this) {
        is BaseCall<*> -> {
            @Suppress("UNCHECKED_CAST")
            SimpleCallPolicyConverter(
                baseCall = this as BaseCall<T>,
                policy = validationPolicy
            ).convert()
        }

        is SimpleCallConverter<*, *> -> {
            SimpleCallPolicyMapConverter(
                mappedCall = this as SimpleCallConverter<Any, Any>,
                policy = validationPolicy
            ).convert()
                as SimpleCall<T>
        }

        else -> {
            // Should not reach this block
            ELog.e(
                "This can only be used with a Retrofit BaseCall<*> implementation. Current class : ${this::class.java.name}.",
                Exception()
            )
            this
        }
    }
}
