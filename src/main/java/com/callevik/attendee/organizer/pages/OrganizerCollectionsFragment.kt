/*
 * Holds a private argument key constant for the organizer collections page.
 */
package com.callevik.attendee.organizer.pages

private const val ORGANIZER_ID = "organizerId"
