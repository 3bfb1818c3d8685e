/*
 * Row for one keyword suggestion that carries its tap and remove callbacks.
 */
package com.callevik.attendee.legacy.search.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.models.search.SearchKeyword

class SearchSuggestionRow(val keyword: SearchKeyword, val onClick: () -> Unit, val removeClick: () -> Unit) 
    : BaseRow(AutocompleteSuggestionHolder.newInstance)
