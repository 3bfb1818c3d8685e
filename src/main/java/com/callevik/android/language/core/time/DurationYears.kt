package com.callevik.android.language.core.time

import kotlin.time.Duration

/** Whole (365-day) years in this duration, as [inWholeYears]: 730 days gives 2. */
fun Duration.getInWholeYears(): Long = inWholeYears
