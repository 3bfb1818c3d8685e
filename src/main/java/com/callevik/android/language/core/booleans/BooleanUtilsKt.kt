/*
 * Gives defaults for null booleans and maps booleans to and from 1/0.
 */
package com.callevik.android.language.core.booleans

fun Boolean?.orTrue() = this ?: true

fun Boolean?.orFalse() = this ?: false

/**
 * Only 1 is true; 0, 2 and negative values are false.
 */
fun Int.toBoolean() = this == 1

fun Boolean.toBooleanInt() = if (this) 1 else 0
