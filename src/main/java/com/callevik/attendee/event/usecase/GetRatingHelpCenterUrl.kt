/*
 * Synchronous contract supplying the help center URL for ratings as a string.
 */
package com.callevik.attendee.event.usecase

interface GetRatingHelpCenterUrl {
    operator fun invoke(): String
}
