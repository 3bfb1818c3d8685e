/*
 * Plain data row holding a title, a selected flag and a tap callback.
 */
package com.callevik.attendee.adapters.holders.home

import com.callevik.attendee.adapters.BaseRow

class SuggestionRow(val title: String, val selected: Boolean, val listener: () -> Unit) : BaseRow(SuggestionHolder.newInstance)
