/*
 * Pairs a title and tap callback with LinkAccountHolder's factory.
 */
package com.callevik.attendee.linkAccounts.holders

import com.callevik.attendee.common.adapters.BaseRow

class LinkAccountRow (
        val title: String,
        val onClick: () -> Unit
) : BaseRow(LinkAccountHolder.newInstance)
