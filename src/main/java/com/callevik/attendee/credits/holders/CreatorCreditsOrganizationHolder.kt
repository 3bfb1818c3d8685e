/*
 * Binds an organization's credits card. It fills the nested credit list, shows the organization's
 * image or a fallback icon, and makes the card open the organization profile. The same holder is
 * rebound for different rows, so each bind sets every view it uses and replaces the click
 * listener.
 */
package com.callevik.attendee.credits.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CreditsCreatorCreditsOrganizationHolderBinding
import com.callevik.attendee.organization.InnerOrganizationProfileFragment.OrganizationProfileFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.utilities.ResUtils
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.setProfileImage

class CreatorCreditsOrganizationHolder(val binding: CreditsCreatorCreditsOrganizationHolderBinding) : BaseHolder(binding.root) {

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { viewGroup: ViewGroup ->
            CreatorCreditsOrganizationHolder(
                    CreditsCreatorCreditsOrganizationHolderBinding.inflate(
                            LayoutInflater.from(viewGroup.context), viewGroup, false))
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as CreatorCreditsOrganizationRow

        binding.creditValues.initialize(row.credits)

        // With an image, the profile loader gets the same icon as its placeholder; without one,
        // the icon is set directly, so a recycled view does not keep the previous organization's
        // picture.
        row.organization.image?.let {
            binding.image.setProfileImage(it,
                    R.color.ui_700, ResUtils.getDrawable(binding.image.context, R.drawable.ic_supercrop1_48dp),
                    R.color.white, R.color.ui_100, R.color.ui_700)
        } ?: run {
            // The !! throws if the drawable resource cannot be loaded.
            binding.image.setImageDrawable(DrawableCompat.wrap(ContextCompat.getDrawable(binding.image.context,
                    R.drawable.ic_supercrop1_48dp)!!))
        }

        binding.browseEvents.text = context.getString(R.string.see_upcoming_events)

        // The listener captures this row, so the logged event and the opened profile match the row
        // most recently bound.
        binding.userCreditCard.setOnClickListener {
            // Logs under the row's own analytics category, so the same holder reports under
            // whichever screen built the row.
            Analytics.logGAEvent(context,  row.category, GAAction.VIEW_ORGANIZATION, row.organization.id)
            OrganizationProfileFragment.screenBuilder(row.organization).open(context)
        }
    }
}
