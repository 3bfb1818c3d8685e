/*
 * Shows a user's credits grouped by currency in a nested list. The card flattens the groups into
 * one row list, with a value row for each currency followed by one dates row for each credit in
 * it, and hands that list to a row adapter. Callers pass the credit list to initialize, which
 * rebuilds all rows on each call.
 */
package com.callevik.attendee.credits.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.credits.holders.InternalCreditsDatesRow
import com.callevik.attendee.credits.holders.InternalCreditsValuesRow
import com.callevik.attendee.credits.utilities.CreditsUtils
import com.callevik.attendee.databinding.CreditsInternalRecyclerViewBinding
import com.callevik.models.credits.UserVirtualIncentives

class CreditsInternalRecyclerViewCardView(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {

    val binding: CreditsInternalRecyclerViewBinding = CreditsInternalRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)

    var adapter = CommonAdapter()

    fun initialize(credits: List<UserVirtualIncentives>) {
        render(credits)
    }

    private fun render(credits: List<UserVirtualIncentives>) {
        val rows: MutableList<BaseRow> = mutableListOf()
        val creditsGrouped = CreditsUtils.groupCreditsByCurrency(credits)

        // Clearing first means that a second initialize, as when a recycled organization holder
        // rebinds this card, replaces the rows rather than appending to them.
        adapter.clear()
        creditsGrouped.map { currentCredits ->
            val creditValuesRow = InternalCreditsValuesRow(currentCredits.currency, currentCredits.total)
            rows.add(creditValuesRow)

            // Dates rows are marked as repeated when a currency holds more than one credit
            currentCredits.credits.map { credit ->
                val creditDatesRow = InternalCreditsDatesRow(credit, currentCredits.credits.size > 1)
                rows.add(creditDatesRow)
            }

        }
        adapter.addAll(rows)
        binding.creditsRecyclerview.adapter = adapter
    }

}
