/*
 * Shows one credit's balance and expiry line inside the per-currency credits list. bindHolder
 * formats the balance without a currency symbol and picks one of four string resources. The choice
 * depends on whether the credit shares its currency with other credits and whether it has a due
 * date.
 */
package com.callevik.attendee.credits.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.databinding.CreditsInternalCreditsDatesHolderBinding
import com.callevik.shared.utilities.CurrencyUtils

class InternalCreditsDatesHolder(val binding: CreditsInternalCreditsDatesHolderBinding) : BaseHolder(binding.root) {

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { viewGroup: ViewGroup ->
            InternalCreditsDatesHolder(
                    CreditsInternalCreditsDatesHolderBinding.inflate(
                            LayoutInflater.from(viewGroup.context), viewGroup, false))
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as InternalCreditsDatesRow
        val creditValue = CurrencyUtils.formatPrice(row.credit.balance, showCurrency = false)
        val dueDate = DestinationFormatUtils.creditsDate(row.credit)

        // Repeated rows include the amount so that several credits in one currency can be told
        // apart. For example, two credits give two lines, each with its own amount and date. A
        // lone credit shows only its date or the no-expiration text.
        val creditDates = when {
            row.repeated -> {
                // A null due date selects the no-expiration wording.
                when (dueDate) {
                    null -> context.getString(R.string.multiple_no_expiration_date, creditValue)
                    else -> context.getString(R.string.multiple_credit_due_date, creditValue, dueDate)
                            ?: context.getString(R.string.multiple_no_expiration_date, creditValue)
                }
            }
            else -> {
                when (dueDate) {
                    null -> context.getString(R.string.no_expiration_date)
                    else -> context.getString(R.string.single_credit_due_date, dueDate)
                            ?: context.getString(R.string.no_expiration_date)
                }
            }
        }
        // The text is set on every bind, so a recycled row does not keep the previous credit's
        // text.
        binding.creditsExpiration.text = creditDates
    }
}
