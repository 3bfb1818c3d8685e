/*
 * Shows a LinkAccountRow's title and runs the row's onClick callback when the whole row is tapped.
 * newInstance inflates the binding without attaching it to the parent, and LinkAccountRow passes
 * this factory to BaseRow.
 */
package com.callevik.attendee.linkAccounts.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.LinkAccountsUserLinkAccountHolderBinding

class LinkAccountHolder(val binding: LinkAccountsUserLinkAccountHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The cast expects only LinkAccountRow here; any other row type throws.
        val row = baseRow as LinkAccountRow
        binding.title.text = row.title

        binding.root.setOnClickListener {
            row.onClick.invoke()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            LinkAccountHolder(
                    LinkAccountsUserLinkAccountHolderBinding.inflate(
                            LayoutInflater.from(it.context),
                            it,
                            false
                    )
            )
        }
    }

}
