/*
 * Declares file-private keys for a profile, its id and its type, plus two boolean blur-overlay
 * flags.
 */
package com.callevik.attendee.organizer

private const val PROFILE = "mDestinationProfile"
private const val PROFILE_ID = "mDestinationProfileId"
private const val PROFILE_TYPE = "profile_type"
private const val BLUR_OVERLAY_TOP = true
private const val BLUR_OVERLAY_BOTTOM = false
