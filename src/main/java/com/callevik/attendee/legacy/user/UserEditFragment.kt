/*
 * Declares two file-private Boolean flags for top and bottom blur overlay placement.
 */
package com.callevik.attendee.legacy.user

private const val BLUR_OVERLAY_TOP: Boolean = true
private const val BLUR_OVERLAY_BOTTOM: Boolean = false
