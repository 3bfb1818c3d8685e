/*
 * Retry action for the network error state: shows content again, expands the app bar and starts a
 * fresh search through the fragment.
 */
package com.callevik.attendee.legacy.search

import com.callevik.attendee.databinding.SearchResultsFragmentBinding

private class ShowNetworkErrorAction(private val binding: SearchResultsFragmentBinding, private val fragment: SimpleSearchResultsFragment): () -> Unit {

  override fun invoke() {
    binding.stateLayout.showContentState()
    binding.appBarLayout.setExpanded(true)
    fragment.newSearch()
  }
}
