/*
 * File-private flags: the top blur overlay is on, the bottom off.
 */
package com.callevik.attendee.user

private const val BLUR_OVERLAY_TOP = true

private const val BLUR_OVERLAY_BOTTOM = false
