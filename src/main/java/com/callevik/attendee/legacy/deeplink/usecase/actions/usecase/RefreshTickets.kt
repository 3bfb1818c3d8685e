/*
 * Declares an interface with no members, so it carries no methods or state of its own.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.usecase

interface RefreshTickets
