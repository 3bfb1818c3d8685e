/*
 * Contract for fetching a user ID, which may be null or empty.
 */
package com.callevik.android.pushnotifications.di

internal interface GetUserId {
    operator fun invoke(): String?
}
