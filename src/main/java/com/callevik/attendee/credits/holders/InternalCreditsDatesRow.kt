/*
 * Adapter row that carries one credit and a repeated flag, drawn by the dates holder factory.
 */
package com.callevik.attendee.credits.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.models.credits.UserVirtualIncentives

open class InternalCreditsDatesRow(
    val credit: UserVirtualIncentives,
    val repeated: Boolean
) : BaseRow(InternalCreditsDatesHolder.newInstance)
