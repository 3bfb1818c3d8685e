/*
 * Section header row whose holder factory captures the given title text.
 */
package com.callevik.attendee.search.holders

import com.callevik.attendee.common.adapters.BaseRow

class AutocompleteHeaderRow(title: String): BaseRow(AutocompleteHeaderHolder.newInstance(title))
