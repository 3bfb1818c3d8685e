/*
 * Debug feed row that holds close and click callbacks for BetaHolder to call.
 */
package com.callevik.attendee.feed.holders

import com.callevik.attendee.common.adapters.BaseRow

class BetaRow(val onClose: () -> Unit, val onClick: () -> Unit) : BaseRow(BetaHolder.newInstance)
