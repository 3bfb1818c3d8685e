/*
 * Event callback that ignores the event it gets and sets the fragment's affiliate code from the
 * search id.
 */
package com.callevik.attendee.legacy.search

import com.callevik.legacy.models.destination.DestinationEvent

private class EventSuggestionAction(private val fragment: SimpleSearchResultsFragment): (DestinationEvent) -> Unit {

  override fun invoke(it: DestinationEvent) {
    fragment.setAffiliateCodeBySearchId()
  }
}
