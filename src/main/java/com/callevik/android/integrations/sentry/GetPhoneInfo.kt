/*
 * Suspending callable that supplies a sentry PhoneInfo; being a fun interface, a lambda can
 * implement it.
 */
package com.callevik.android.integrations.sentry

fun interface GetPhoneInfo {
    suspend operator fun invoke(): PhoneInfo
}
