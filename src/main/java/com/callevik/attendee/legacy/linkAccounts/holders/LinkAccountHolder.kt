/*
 * Binds a LinkAccountRow to an inflated link-account view, showing the row's title and running its
 * onClick callback on any tap of the row.
 */
package com.callevik.attendee.legacy.linkAccounts.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.LinkAccountsUserLinkAccountHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class LinkAccountHolder(val binding: LinkAccountsUserLinkAccountHolderBinding)
    : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException if this holder is given any other BaseRow subclass.
        val row = baseRow as LinkAccountRow

        binding.title.setText(row.title)

        binding.root.setOnClickListener {
            row.onClick.invoke()
        }
    }

    companion object {
        /**
         * Each read returns a new factory that inflates without attaching to parent, so the caller
         * attaches the view.
         */
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { parent: ViewGroup -> LinkAccountHolder(LinkAccountsUserLinkAccountHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)) }
    }
}
