/*
 * Binds a section header in the who-to-follow list, showing the localized short name of the row's
 * event category. The companion's newInstance inflates the header binding without attaching it to
 * the parent.
 */
package com.callevik.attendee.onboarding.holders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.OnboardingFollowSuggestionHeaderBinding

class OnboardingWhoToFollowHeaderHolder(val binding: OnboardingFollowSuggestionHeaderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        (baseRow as OnboardingWhoToFollowHeaderRow).let {
            binding.categoryName.text = it.category.shortNameLocalized
        }
    }

    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            OnboardingWhoToFollowHeaderHolder(
                OnboardingFollowSuggestionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
