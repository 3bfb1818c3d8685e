/*
 * Contract for triggering a tickets refresh; it returns nothing to callers.
 */
package com.callevik.attendee.deeplink.usecase.actions.usecase

interface RefreshTickets {
    operator  fun invoke()
}
