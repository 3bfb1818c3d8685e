/*
 * Recycler view holder that shows an OnboardingProfileRow in the organizer row view, passing the
 * row's profile and analytics category with the follow-organizer-list label; newInstance inflates
 * the binding without attaching it, leaving that to the RecyclerView.
 */
package com.callevik.attendee.onboarding.holders

import android.view.ViewGroup

import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.OrganizerSmallProfileHolderBinding
import com.callevik.common.analytics.GALabel

import android.view.LayoutInflater

class OnboardingProfileHolder(val binding: OrganizerSmallProfileHolderBinding) :
  BaseHolder(binding.root) {

  override fun bindHolder(baseRow: BaseRow) {
    // The cast throws if another row type reaches this holder.
    val row = baseRow as OnboardingProfileRow
    val profile = row.profileData.profile

    binding.organizerRow.initialize(
      profile,
      row.category,
      GALabel.FROM_FOLLOW_ORGANIZER_LIST.value,
      context,
    )
  }

  companion object {
    val newInstance: (ViewGroup) -> BaseHolder
      get() = { parent: ViewGroup ->
        val binding: OrganizerSmallProfileHolderBinding = OrganizerSmallProfileHolderBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false,
        )
        OnboardingProfileHolder(binding)
      }
  }
}
