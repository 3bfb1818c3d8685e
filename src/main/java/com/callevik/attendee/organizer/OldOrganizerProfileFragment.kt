package com.callevik.attendee.organizer

private const val PROFILE = "mDestinationProfile"
private const val PROFILE_TYPE = "profile_type"
private const val PROFILE_ID = "mDestinationProfileId"
/**
 * Deep link prefixes; a profile id is appended after the trailing slash.
 */
private const val ORGANIZER_URL = "com-callevik-attendee:///organizer/"
private const val USER_URL = "com-callevik-attendee:///user/"
private const val BLUR_OVERLAY_TOP = true
private const val BLUR_OVERLAY_BOTTOM = false
