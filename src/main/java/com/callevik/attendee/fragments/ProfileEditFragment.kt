package com.callevik.attendee.fragments

/**
 * Fixed flags: the top overlay is on and the bottom one is off.
 */
private const val BLUR_OVERLAY_BOTTOM = false

private const val BLUR_OVERLAY_TOP = true
