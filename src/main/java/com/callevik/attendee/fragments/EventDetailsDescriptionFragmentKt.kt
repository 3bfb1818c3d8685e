/*
 * Declares a file-private constant with the destination event id key.
 */
@file:JvmName("EventDetailsDescriptionFragmentKt")

package com.callevik.attendee.fragments

private const val EVENT_ID = "destinationEventId"
