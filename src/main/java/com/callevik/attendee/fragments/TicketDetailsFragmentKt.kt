/*
 * Holds a file-private event_id key constant in the TicketsDetailsFragmentKt facade class.
 */
@file:JvmName("TicketDetailsFragmentKt")

package com.callevik.attendee.fragments

private const val EVENT_ID = "event_id"
