/*
 * Declares a non-suspending use case that supplies the rating help-center URL.
 */
package com.callevik.attendee.legacy.event.usecase

interface GetRatingHelpCenterUrl {
    operator fun invoke(): String
}
