package com.callevik.attendee.legacy.sync

/**
 * Drops duplicates and empty strings while keeping first-seen order, so ["a","","a","b"] becomes
 * ["a","b"].
 */
private fun List<String>.compress(): List<String> {
   return this.toSet().filter { it.isNotEmpty() }
}
