/*
 * Helpers for DateTimeRange's factory: areCompatible is false for two nulls or any Invalid,
 * otherwise requires both Valid with matching hasDate and hasTime.
 */
@file:JvmName("DateTimeRangeKt")

package com.callevik.android.language.core.time

internal fun DateAndTime?.areCompatible(other: DateAndTime?): Boolean {
    if ((this == null && other == null) || this is DateAndTime.Invalid || other is DateAndTime.Invalid) {
        return false
    }
    check(this is DateAndTime.Valid)
    check(other is DateAndTime.Valid)
    return hasDate == other.hasDate && hasTime == other.hasTime
}

internal fun DateAndTime?.nullOrInvalid() =
    this == null || this is DateAndTime.Invalid
