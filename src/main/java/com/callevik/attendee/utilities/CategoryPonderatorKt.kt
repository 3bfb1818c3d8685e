/*
 * Declares PREFIX, a string constant visible only within this file.
 */
@file:JvmName("CategoryPonderatorKt")

package com.callevik.attendee.utilities

private const val PREFIX = "CallevikCategory/"
