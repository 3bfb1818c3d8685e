/*
 * Holds a link-account title and tap callback, drawn by LinkAccountHolder.
 */
package com.callevik.attendee.legacy.linkAccounts.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

class LinkAccountRow(
        val title: String,
        val onClick: (()->Unit)) : BaseRow(LinkAccountHolder.newInstance)
