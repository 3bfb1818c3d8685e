/*
 * Returns the current time in milliseconds through an injectable operator invoke.
 */
package com.callevik.android.language.core.time

interface GetCurrentTimeMillis {
    operator fun invoke(): Long
}
