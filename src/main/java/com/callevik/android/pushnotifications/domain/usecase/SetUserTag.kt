/*
 * Accepts user tags as one JSON string; SetOneSignalUserTag sends them to One Signal.
 */
package com.callevik.android.pushnotifications.domain.usecase

fun interface SetUserTag {
    operator fun invoke(jsonString: String)
}
