/*
 * A LinearLayout that inflates its own recycler layout and lists credits grouped by currency.
 * Callers pass the credit list to initialize, which rebuilds the shared adapter: for each currency
 * section, a values row with the section total, then one dates row per credit in that section.
 */
package com.callevik.attendee.legacy.credits.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.callevik.attendee.databinding.CreditsInternalRecyclerViewBinding
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.credits.holders.InternalCreditsDatesRow
import com.callevik.attendee.legacy.credits.holders.InternalCreditsValuesRow
import com.callevik.attendee.legacy.credits.utilities.CreditsUtils
import com.callevik.legacy.models.credits.UserVirtualIncentives

/**
 * The two-argument constructor is the one used when the view is inflated from XML.
 */
class CreditsInternalRecyclerViewCardView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    val binding: CreditsInternalRecyclerViewBinding
    var adapter: CommonAdapter = CommonAdapter()

    init {
        binding = CreditsInternalRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initialize(credits: List<UserVirtualIncentives>) {
        render(credits)
    }

    private fun render(credits: List<UserVirtualIncentives>) {
        val baseRows = mutableListOf<BaseRow>()
        val sections = CreditsUtils.groupCreditsByCurrency(credits)
        // Clearing before adding means a later initialize call starts from a cleared adapter
        // instead of adding to the previous rows.
        adapter.clear()
        sections.map { section ->
            baseRows.add(InternalCreditsValuesRow(section.currency, section.total))
            section.credits.map { credit ->
                baseRows.add(InternalCreditsDatesRow(credit, section.credits.size > 1))
            }
        }

        adapter.addAll(baseRows)
        binding.creditsRecyclerview.adapter = adapter
    }
}
