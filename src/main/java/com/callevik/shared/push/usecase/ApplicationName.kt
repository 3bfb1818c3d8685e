/*
 * Gives the push notification app name for an ApplicationType; types other than ORGANIZER and
 * ATTENDEE give "other".
 */
package com.callevik.shared.push.usecase

import com.callevik.legacy.common.utilities.ApplicationType

val ApplicationType.asPushNotificationsAppName: String
    get() = when (this) {
        ApplicationType.ORGANIZER -> "organizer"
        ApplicationType.ATTENDEE -> "attendee"
        else -> "other"
    }
