/*
 * Adapter row holding a currency code and its total credit, shown by InternalCreditsValuesHolder.
 */
package com.callevik.attendee.credits.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.models.common.Price

open class InternalCreditsValuesRow(val currency: String, val totalCredit: Price) :
    BaseRow(InternalCreditsValuesHolder.newInstance)
