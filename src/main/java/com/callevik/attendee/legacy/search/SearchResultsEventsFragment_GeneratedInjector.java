/*
 * Declares the one method through which a SearchResultsEventsFragment has its fields injected.
 */
package com.callevik.attendee.legacy.search;

public interface SearchResultsEventsFragment_GeneratedInjector {
  void injectSearchResultsEventsFragment(SearchResultsEventsFragment searchResultsEventsFragment);
}
