/*
 * Renders a fixed credits message header. The adapter builds it through newInstance and binds it
 * to MessageCreditRow rows.
 */
package com.callevik.attendee.credits.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CreditsMessageHeaderHolderBinding

class CreditsMessageHeaderHolder(val binding: CreditsMessageHeaderHolderBinding) : BaseHolder(binding.root) {

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { viewGroup: ViewGroup ->
            CreditsMessageHeaderHolder(
                    CreditsMessageHeaderHolderBinding.inflate(
                            LayoutInflater.from(viewGroup.context), viewGroup, false))
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as MessageCreditRow
        // The text comes only from a string resource, so every message row shows the same text.
        binding.creditsMessage.text = context.getString(R.string.credit_message)
    }
}
