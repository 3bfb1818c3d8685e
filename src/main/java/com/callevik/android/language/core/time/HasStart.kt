/*
 * Implemented by Range and StartOnly; ordering and expiry read its start.
 */
package com.callevik.android.language.core.time

sealed interface HasStart {
    val start: DateAndTime.Valid
}
