package com.callevik.attendee.legacy.search

/**
 * Passes the tapped suggestion text to the fragment unchanged.
 */
private class SuggestionTapAction(private val fragment: SimpleSearchResultsFragment): (String) -> Unit {

  override fun invoke(it: String) {
    fragment.onSuggestionTapped(it)
  }
}
