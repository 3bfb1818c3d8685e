/*
 * Counts 365-day blocks, ignoring leap days, so 729 whole days gives 1.
 */
@file:JvmName("DurationExtKt")

package com.callevik.android.language.core.time

import kotlin.time.Duration

inline val Duration.inWholeYears
    get() = inWholeDays / 365
