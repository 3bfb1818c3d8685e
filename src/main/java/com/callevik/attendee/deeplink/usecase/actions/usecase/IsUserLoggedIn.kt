/*
 * Contract that reports, as a Boolean, whether a user is logged in.
 */
package com.callevik.attendee.deeplink.usecase.actions.usecase

interface IsUserLoggedIn {
    operator  fun invoke(): Boolean
}
