/*
 * String keys for a banner event type and its banner strings.
 */
package com.callevik.attendee.models

const val ANDROID_BANNER_EVENT_TYPE: String = "android_banner_event_type"
const val ANDROID_BANNER_STRINGS: String = "banner_strings"
