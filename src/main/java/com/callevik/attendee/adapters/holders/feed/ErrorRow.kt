package com.callevik.attendee.adapters.holders.feed

import com.callevik.attendee.adapters.BaseRow

/**
 * Holds the retry callback that ErrorHolder attaches to its retry button.
 */
class ErrorRow(val onClick: () -> Unit): BaseRow(ErrorHolder.newInstance)
