/*
 * Row with no data, shown by CreditsMessageHeaderHolder's holder.
 */
package com.callevik.attendee.legacy.credits.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

class MessageCreditRow : BaseRow(CreditsMessageHeaderHolder.getNewInstance())
