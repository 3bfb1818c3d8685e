/*
 * Row that carries a currency code and its Price total, and is bound by
 * InternalCreditsValuesHolder.
 */
package com.callevik.attendee.legacy.credits.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.models.common.Price

open class InternalCreditsValuesRow(val currency: String, val totalCredit: Price) :
    BaseRow(InternalCreditsValuesHolder.newInstance)
