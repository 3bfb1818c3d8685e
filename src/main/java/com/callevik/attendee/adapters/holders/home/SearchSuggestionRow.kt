/*
 * Carries one search keyword plus the callbacks the holder calls on a row tap and on remove.
 */
package com.callevik.attendee.adapters.holders.home

import com.callevik.attendee.adapters.BaseRow
import com.callevik.models.search.SearchKeyword

class SearchSuggestionRow(val keyword: SearchKeyword, val onClick: () -> Unit, val removeClick: () -> Unit) :
    BaseRow(SearchSuggestionHolder.newInstance)
