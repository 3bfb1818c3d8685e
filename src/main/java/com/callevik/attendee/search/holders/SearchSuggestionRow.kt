/*
 * Row for one keyword suggestion that carries the keyword and its tap and remove callbacks to
 * AutocompleteSuggestionHolder.
 */
package com.callevik.attendee.search.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.models.search.SearchKeyword

 class SearchSuggestionRow(val keyword: SearchKeyword, val onClick: () -> Unit, val removeClick: () -> Unit)
    : BaseRow(AutocompleteSuggestionHolder.newInstance)
