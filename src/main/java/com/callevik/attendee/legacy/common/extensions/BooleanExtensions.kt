package com.callevik.attendee.legacy.common.extensions

/**
 * Similar to `Boolean.also()`, we can use this extension to perform an operation if the boolean is false,
 */
inline fun Boolean?.alsoIfNot(block: () -> Unit) {
  // A null receiver counts as neither true nor false, so the block is skipped for null as well as
  // true.
  if (this == false) {
    block()
  }
}
