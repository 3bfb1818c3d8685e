/*
 * Declares the one method through which a SimpleSearchResultsFragment has its fields injected.
 */
package com.callevik.attendee.legacy.search;

public interface SimpleSearchResultsFragment_GeneratedInjector {
  void injectSimpleSearchResultsFragment(SimpleSearchResultsFragment simpleSearchResultsFragment);
}
