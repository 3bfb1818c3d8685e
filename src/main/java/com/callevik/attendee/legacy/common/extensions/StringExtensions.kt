package com.callevik.attendee.legacy.common.extensions

/**
  Our Callevik ID system may indicate the type of ID as a prefix. If that does not exist, we check for
  a numeric ID that is divisible by 1003.
 */
fun String?.isEventId(): Boolean {
  if (this == null) return false
  // Digit strings longer than a Long throw NumberFormatException and are not event IDs; for
  // example, 2006 is one because 2006 = 2 × 1003.
  return this.matches("^_[ei][a-z]+$".toRegex()) || (this.matches("^[0-9]+$".toRegex()) && try {
    this.toLong() % 1003 == 0L
  } catch (e: NumberFormatException) {
    false
  })
}
