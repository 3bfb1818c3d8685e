/*
 * Binds a plain text option row: it sets the title, makes the whole row call the row's callback on
 * tap, and passes the optional new-label data to the label view.
 */
package com.callevik.attendee.user.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.UserOptionsNoIconHolderBinding

class UserOptionsNoIconHolder(val binding: UserOptionsNoIconHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException for any other row type; UserOptionsNoIconRow pairs itself with
        // this holder's factory.
        baseRow as UserOptionsNoIconRow
        binding.displayText.text = baseRow.title
        binding.root.setOnClickListener {
            baseRow.onClickListener()
        }
        binding.newLabel.init(baseRow.newLabel)
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            UserOptionsNoIconHolderBinding.inflate(LayoutInflater.from(it.context), it, false).let { binding ->
                UserOptionsNoIconHolder(binding)
            }
        }
    }
}
