/*
 * A holder that shows an organization's name, uppercased, as a header line. It is created through
 * the factory that CreatorCreditsOrganizationHeaderHeaderRow passes to BaseRow.
 */
package com.callevik.attendee.legacy.credits.holders

import android.view.ViewGroup

import com.callevik.attendee.databinding.CreditsCreatorCreditsOrganizationHeaderHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

import android.view.LayoutInflater
import java.util.Locale

class CreatorCreditsOrganizationHeaderHolder(binding: CreditsCreatorCreditsOrganizationHeaderHolderBinding) : BaseHolder(binding.root) {

    private val binding = binding

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws ClassCastException if any other row type is bound to this holder.
        val row = baseRow as CreatorCreditsOrganizationHeaderHeaderRow
        // Uppercasing uses the device's default locale, so the result follows locale-specific case
        // rules.
        binding.header.text = row.organization.name.uppercase(Locale.getDefault())
    }

    companion object {
        /**
         * Returns a factory rather than a holder, and inflates with attachToParent false so the
         * parent decides when to attach the view.
         */
        fun getNewInstance(): (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = CreditsCreatorCreditsOrganizationHeaderHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CreatorCreditsOrganizationHeaderHolder(binding)
        }
    }
}
