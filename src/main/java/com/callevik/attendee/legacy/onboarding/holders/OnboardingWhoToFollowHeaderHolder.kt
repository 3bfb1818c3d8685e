/*
 * Shows an event category's localized short name as a section header in the onboarding
 * follow-suggestion list. The holder is built through a companion factory that the header row
 * hands to its base class.
 */
package com.callevik.attendee.legacy.onboarding.holders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.databinding.OnboardingFollowSuggestionHeaderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class OnboardingWhoToFollowHeaderHolder(private val binding: OnboardingFollowSuggestionHeaderBinding) :
    BaseHolder(binding.root) {

    /**
     * Only an OnboardingWhoToFollowHeaderRow may be passed here; any other row makes the cast
     * throw ClassCastException.
     */
    override fun bindHolder(baseRow: BaseRow) {
        val headerRow = baseRow as OnboardingWhoToFollowHeaderRow
        binding.categoryName.setText(headerRow.category.shortNameLocalized)
    }

    companion object {

        val newInstance: (ViewGroup) -> BaseHolder
            get() = {
                val binding = OnboardingFollowSuggestionHeaderBinding.inflate(LayoutInflater.from(it.context), it, false)
                OnboardingWhoToFollowHeaderHolder(binding)
            }
    }
}
