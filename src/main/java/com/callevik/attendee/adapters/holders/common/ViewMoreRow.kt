/*
 * Row data that pairs a title and a click action with ViewMoreHolder's factory.
 */
package com.callevik.attendee.adapters.holders.common

import com.callevik.attendee.adapters.BaseRow

class ViewMoreRow(
        val title: String,
        val onClickListener: () -> Unit
) : BaseRow(ViewMoreHolder.newInstance)
