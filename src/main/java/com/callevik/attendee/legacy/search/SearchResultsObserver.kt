/*
 * Observer that forwards every LiveData value, null included, to the wrapped function.
 */
package com.callevik.attendee.legacy.search

import androidx.lifecycle.Observer

private class SearchResultsObserver(private val function: (Any?) -> Unit): Observer<Any?> {

  override fun onChanged(value: Any?) {
    function(value)
  }
}
