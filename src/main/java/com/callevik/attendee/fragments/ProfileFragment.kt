package com.callevik.attendee.fragments

private const val BLUR_OVERLAY_TOP = true
private const val BLUR_OVERLAY_BOTTOM = false

private const val PROFILE_TYPE = "profile_type"
/**
 * Saved-state keys for the destination profile and its id.
 */
private const val PROFILE = "mDestinationProfile"
private const val PROFILE_ID = "mDestinationProfileId"
