/*
 * Holds a custom-scheme URI prefix that ends in a tickets path segment.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.externalnavigation

const val TICKET_URL = "com-callevik-attendee:///tickets/"
