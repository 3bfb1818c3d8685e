/*
 * Header row whose holder factory displays the given title.
 */
package com.callevik.attendee.legacy.search.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

class AutocompleteHeaderRow(title: String) : BaseRow(AutocompleteHeaderHolder.newInstance(title))
