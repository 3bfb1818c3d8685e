/*
 * Contract for fetching a player ID as a non-null String, which callers test for emptiness.
 */
package com.callevik.android.pushnotifications.di

internal interface GetPlayerId {
    operator fun invoke(): String
}
