/*
 * Private key strings for profile type, profile and profile id, plus top and bottom blur-overlay
 * flags.
 */
package com.callevik.attendee.legacy.organizer

private const val PROFILE_TYPE = "profile_type"
private const val PROFILE = "mDestinationProfile"
@Suppress("unused")
private const val PROFILE_ID = "mDestinationProfileId"

private const val BLUR_OVERLAY_TOP = true
private const val BLUR_OVERLAY_BOTTOM = false
