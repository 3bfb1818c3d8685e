/*
 * Single-method interface, callable like a function, that reports whether rebranding is enabled.
 */
package com.callevik.attendee.rebranding.featureflag.domain

fun interface IsRebrandingEnabled {
    operator fun invoke(): Boolean
}
