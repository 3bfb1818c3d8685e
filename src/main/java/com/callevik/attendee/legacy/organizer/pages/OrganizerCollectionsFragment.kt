/*
 * Declares a file-private key string named for an organizer id.
 */
package com.callevik.attendee.legacy.organizer.pages

private const val ORGANIZER_ID = "organizerId"
