/*
 * Row with no data whose only role is to select the message header holder.
 */
package com.callevik.attendee.credits.holders

import com.callevik.attendee.common.adapters.BaseRow

class MessageCreditRow : BaseRow(CreditsMessageHeaderHolder.newInstance)
