/*
 * Declares a private reference image size constant for small event cards.
 */
package com.callevik.attendee.legacy.event.holders

private const val REFERENCE_IMAGE_SIZE: Int = 100
