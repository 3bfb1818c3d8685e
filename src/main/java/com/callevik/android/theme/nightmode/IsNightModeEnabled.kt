/*
 * Declares a Boolean operator invoke, so an implementation is called like a function.
 */
package com.callevik.android.theme.nightmode

interface IsNightModeEnabled {
    operator fun invoke(): Boolean
}
