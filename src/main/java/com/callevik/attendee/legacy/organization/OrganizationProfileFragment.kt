/*
 * Private constants: an organization key string and top and bottom blur-overlay flags.
 */
package com.callevik.attendee.legacy.organization

private const val ORGANIZATION = "Organization"

private const val BLUR_OVERLAY_TOP = true
private const val BLUR_OVERLAY_BOTTOM = false
