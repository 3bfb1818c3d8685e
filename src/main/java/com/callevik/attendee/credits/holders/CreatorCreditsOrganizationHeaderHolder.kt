/*
 * Renders an organization header row. The adapter creates this holder through newInstance and then
 * calls bindHolder with a row that named this factory.
 */
package com.callevik.attendee.credits.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CreditsCreatorCreditsOrganizationHeaderHolderBinding

class CreatorCreditsOrganizationHeaderHolder(val binding: CreditsCreatorCreditsOrganizationHeaderHolderBinding) : BaseHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot false because the list adds the holder's view to its parent
         * itself.
         */
        val newInstance: (ViewGroup) -> BaseHolder = { viewGroup: ViewGroup ->
            CreatorCreditsOrganizationHeaderHolder(
                    CreditsCreatorCreditsOrganizationHeaderHolderBinding.inflate(
                            LayoutInflater.from(viewGroup.context), viewGroup, false))
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws if a row of another type reaches this holder; only rows built with this
        // holder's newInstance should arrive here.
        val row: CreatorCreditsOrganizationHeaderHeaderRow = baseRow as CreatorCreditsOrganizationHeaderHeaderRow
        // toUpperCase uses the device's default locale, so the casing of the header follows the
        // phone's language settings.
        binding.header.text = row.organization.name.toUpperCase()
    }
}
