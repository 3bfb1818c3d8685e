package com.callevik.attendee.legacy.search

/**
 * Suggestion callback for places where taps should be ignored.
 */
private class SuggestionNoOpAction(): (String) -> Unit {

  override fun invoke(it: String) {
  }
}
