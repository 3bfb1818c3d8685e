/*
 * Suspending use case returning a PhoneInfo, so it must be called from a coroutine.
 */
package com.callevik.android.configuration.domain

import com.callevik.android.configuration.model.PhoneInfo

interface GetPhoneInfo {
    suspend operator fun invoke(): PhoneInfo
}
