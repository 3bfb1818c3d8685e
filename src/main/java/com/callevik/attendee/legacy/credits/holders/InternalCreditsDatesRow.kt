/*
 * A row for one credit. The card view sets repeated when the credit's currency section holds more
 * than one credit.
 */
package com.callevik.attendee.legacy.credits.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.models.credits.UserVirtualIncentives

open class InternalCreditsDatesRow(val credit: UserVirtualIncentives, val repeated: Boolean) : BaseRow(
    InternalCreditsDatesHolder.getNewInstance()
)
