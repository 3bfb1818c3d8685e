/*
 * Returns the current time in whole seconds as an Int.
 */
package com.callevik.android.language.core.time

interface GetCurrentTimeSeconds {
    operator fun invoke(): Int
}
