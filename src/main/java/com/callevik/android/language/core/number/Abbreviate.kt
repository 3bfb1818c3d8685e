package com.callevik.android.language.core.number

/** The number in its short form (e.g. 1200 -> "1.2K"), as [Int.abbreviate]. */
fun abbreviate(number: Int): String = number.abbreviate()
