/*
 * Declares private reference width and height constants for mini event card images.
 */
package com.callevik.attendee.legacy.event.holders

private const val REFERENCE_IMAGE_WIDTH = 240

private const val REFERENCE_IMAGE_HEIGHT = 120
