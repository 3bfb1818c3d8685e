/*
 * Models the date section as one of three states: loading, showing a date string, or hidden.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

sealed class DateState {
  data object Loading : DateState()

  class Content(
    val date: String = "Friday, April 7 · 10pm",
  ) : DateState()

  data object Hidden : DateState()
}
