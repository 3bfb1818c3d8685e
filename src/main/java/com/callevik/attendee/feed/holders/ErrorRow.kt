/*
 * Feed row that holds only a retry callback, rendered by ErrorHolder's factory.
 */
package com.callevik.attendee.feed.holders

import com.callevik.attendee.common.adapters.BaseRow

class ErrorRow(val onClick: () -> Unit) : BaseRow(ErrorHolder.newInstance)
