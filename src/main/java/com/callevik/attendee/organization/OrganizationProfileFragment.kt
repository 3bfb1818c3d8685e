/*
 * Holds the argument key and blur overlay edge flags for the organization profile screen.
 */
package com.callevik.attendee.organization

internal const val ORGANIZATION = "Organization"

internal const val BLUR_OVERLAY_TOP = true
internal const val BLUR_OVERLAY_BOTTOM = false
