/*
 * Reports the external push interceptor's current ExternalInterceptorStatus on each call.
 */
package com.callevik.android.push.di

fun interface IsExternalInterceptorEnabled {
    operator fun invoke(): ExternalInterceptorStatus
}
