/*
 * Declares a check, called like a function, that answers whether a user is logged in.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.usecase

interface IsUserLoggedIn {
    operator fun invoke(): Boolean
}
