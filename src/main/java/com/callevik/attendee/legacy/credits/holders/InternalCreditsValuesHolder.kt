/*
 * Binds a credits row that shows one currency and its total. The row supplies a currency code and
 * a Price. The holder writes a styled currency label and a formatted amount into the inflated
 * views.
 */
package com.callevik.attendee.legacy.credits.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CreditsInternalCreditsValuesHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.extensions.spannableString
import com.callevik.shared.utilities.CurrencyUtils

class InternalCreditsValuesHolder(private val binding: CreditsInternalCreditsValuesHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as InternalCreditsValuesRow

        // The label is the localized caption, a space, then the code. The range passed below
        // starts at the caption's length, so it covers only the space and the code.
        val currencyText = context.getString(R.string.credit_currency) + " " + row.currency
        val spannableString =
            currencyText.spannableString(context.getString(R.string.credit_currency).length, currencyText.length, R.color.secondary_brand, 1)
        binding.creditsCurrency.text = spannableString
        binding.creditsValue.text = CurrencyUtils.formatPrice(row.totalCredit, false)
    }

    companion object {
        /**
         * BaseRow receives this factory. Each read of the getter builds a new lambda, which
         * inflates the binding against the parent without attaching it.
         */
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { InternalCreditsValuesHolder(CreditsInternalCreditsValuesHolderBinding.inflate(LayoutInflater.from(it.context), it, false)) }
    }
}
