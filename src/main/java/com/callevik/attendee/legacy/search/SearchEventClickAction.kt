/*
 * Click handler for an event row in search results. It first sets the search affiliate code, then
 * records a click with the fragment's searchId, the event's public id and the row index; with no
 * context, only the click is skipped.
 */
package com.callevik.attendee.legacy.search

import com.callevik.attendee.legacy.analytics.affiliateCodeSearch
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.database.ClickEventDao

private class SearchEventClickAction(private val fragment: SimpleSearchResultsFragment, private val event: DestinationEvent, private val index: Int): () -> Unit {

  override fun invoke() {
    fragment.setAffiliateCode.invoke(affiliateCodeSearch)
    fragment.context?.let { context ->
      ClickEventDao.recordClick(
        context,
        fragment.searchId,
        "search.event",
        "event",
        event.publicObjectId,
        -1,
        index
      )
    }
  }
}
