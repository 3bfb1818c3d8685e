/*
 * A holder that always shows the fixed credit_message string, whatever MessageCreditRow it is
 * bound with.
 */
package com.callevik.attendee.legacy.credits.holders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.R
import com.callevik.attendee.databinding.CreditsMessageHeaderHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class CreditsMessageHeaderHolder(private val binding: CreditsMessageHeaderHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws ClassCastException if a row other than MessageCreditRow is bound here.
        val row = baseRow as MessageCreditRow
        binding.creditsMessage.text = context.getString(R.string.credit_message)
    }

    companion object {
        fun getNewInstance(): (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = CreditsMessageHeaderHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CreditsMessageHeaderHolder(binding)
        }
    }
}
