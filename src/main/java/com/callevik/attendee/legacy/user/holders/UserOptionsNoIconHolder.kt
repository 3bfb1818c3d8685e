/*
 * Turns a UserOptionsNoIconRow into an inflated list view. bindHolder copies the row's title,
 * click callback and optional new-label data onto the binding. newInstance supplies the factory
 * that each row hands to BaseRow.
 */
package com.callevik.attendee.legacy.user.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.UserOptionsNoIconHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class UserOptionsNoIconHolder(
    val binding: UserOptionsNoIconHolderBinding
) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Smart cast: a row of any other type throws ClassCastException here.
        baseRow as UserOptionsNoIconRow
        binding.displayText.setText(baseRow.title)
        binding.root.setOnClickListener {
            baseRow.onClickListener.invoke()
        }

        binding.newLabel.init(newLabelData = baseRow.newLabel)
    }

    companion object {
        /**
         * Each access returns a new factory lambda. The parent only supplies layout params, and
         * attachToRoot is false, so the caller adds the view.
         */
        val newInstance: (ViewGroup) -> BaseHolder
            get() = {
                UserOptionsNoIconHolder(
                    UserOptionsNoIconHolderBinding.inflate(
                        LayoutInflater.from(it.context),
                        it,
                        false
                    )
                )
            }
    }
}
