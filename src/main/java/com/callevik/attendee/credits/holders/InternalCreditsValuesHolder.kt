/*
 * Binds an InternalCreditsValuesRow into its inflated layout, showing a currency label with styled
 * text and the total credit formatted by CurrencyUtils.
 */
package com.callevik.attendee.credits.holders

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.extensions.spannableString
import com.callevik.attendee.databinding.CreditsInternalCreditsValuesHolderBinding
import com.callevik.shared.utilities.CurrencyUtils

class InternalCreditsValuesHolder(val binding: CreditsInternalCreditsValuesHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws ClassCastException if this holder ever gets another row type, so rows
        // must reach it only through the newInstance factory.
        val row = baseRow as InternalCreditsValuesRow

        with(binding) {
            val symbol = context.getString(R.string.credit_currency)
            val available =
                "${context.getString(R.string.credit_currency)} ${row.currency}"

            // The styled range starts at the symbol's length and runs to the end, so it covers the
            // space and the currency code; e.g. a 2-character symbol with "USD" styles indexes 2
            // to 6.
            creditsCurrency.text = available.spannableString(symbol.length, available.length,
                R.color.secondary_brand, Typeface.BOLD)

            creditsValue.text = CurrencyUtils.formatPrice(row.totalCredit, false)
        }
    }

    companion object {
        /**
         * Factory handed to BaseRow; attachToRoot false uses the parent only for layout params and
         * leaves attaching the view to the caller.
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            val binding = CreditsInternalCreditsValuesHolderBinding.inflate(LayoutInflater.from(it.context), it, false)
            InternalCreditsValuesHolder(binding)
        }
    }
}
