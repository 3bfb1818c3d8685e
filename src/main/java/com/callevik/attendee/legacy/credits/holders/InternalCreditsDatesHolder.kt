/*
 * A holder that turns one credit into an expiration sentence. It formats the balance from cents,
 * asks DestinationFormatUtils for a date, and picks one of four strings based on whether the
 * credit's currency section holds other credits and whether a date exists.
 */
package com.callevik.attendee.legacy.credits.holders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.R
import com.callevik.attendee.databinding.CreditsInternalCreditsDatesHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.shared.utilities.CurrencyUtils

class InternalCreditsDatesHolder(private val binding: CreditsInternalCreditsDatesHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val internalCreditsDatesRow = baseRow as InternalCreditsDatesRow
        // The balance is passed as a cent value, and freeAsEmptyString is set explicitly to false.
        val creditDollarValue = CurrencyUtils.formatPrice(
            centsValue = internalCreditsDatesRow.credit.balance,
            freeAsEmptyString = false
        )
        val creditDate = DestinationFormatUtils.creditsDate(internalCreditsDatesRow.credit)
        // Repeated rows put creditDollarValue in the text so each credit line shows its own
        // amount. Single rows show only the date, because the values row above them already
        // carries the section total.
        val expirationDateDisclaimer = if (internalCreditsDatesRow.repeated) {
            // A null creditDate falls through the elvis to the no-expiration wording, so each
            // branch always yields a string.
            creditDate?.let {
                context.getString(R.string.multiple_credit_due_date, creditDollarValue, it)
            } ?: context.getString(R.string.multiple_no_expiration_date, creditDollarValue)
        } else {
            creditDate?.let {
                context.getString(R.string.single_credit_due_date, it)
            } ?: context.getString(R.string.no_expiration_date)
        }
        binding.creditsExpiration.text = expirationDateDisclaimer
    }

    companion object {
        fun getNewInstance(): (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = CreditsInternalCreditsDatesHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            InternalCreditsDatesHolder(binding)
        }
    }
}
