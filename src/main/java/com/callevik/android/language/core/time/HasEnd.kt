/*
 * Implemented by Range and EndOnly; ordering and expiry read its end.
 */
package com.callevik.android.language.core.time

sealed interface HasEnd {
    val end: DateAndTime.Valid
}
