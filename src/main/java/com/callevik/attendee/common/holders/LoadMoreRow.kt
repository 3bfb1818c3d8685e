package com.callevik.attendee.common.holders

import com.callevik.attendee.common.adapters.BaseRow

/**
 * Row for the "Load More" button.
 * @param showError whether or not to display an error for this row
 * @param onClick what to do when the button is clicked
 */
internal class LoadMoreRow(var showError: Boolean = false, val onClick: (() -> Unit)? = null) :
    BaseRow(LoadMoreHolder.newInstance), StateRow
