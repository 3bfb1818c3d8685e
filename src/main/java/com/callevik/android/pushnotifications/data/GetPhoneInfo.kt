/*
 * Non-suspending callable returning the push-notification PhoneInfo, separate from the sentry
 * package's suspending GetPhoneInfo.
 */
package com.callevik.android.pushnotifications.data

fun interface GetPhoneInfo {
    operator fun invoke(): PhoneInfo
}
