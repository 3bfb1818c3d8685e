/*
 * A holder for one organization's credit card. It passes the organization's credits to the nested
 * CreditsInternalRecyclerViewCardView, shows the organization image or a fallback icon, and makes
 * the card open the organization profile. Everything it uses comes from a
 * CreatorCreditsOrganizationRow, whose category and organization id are also sent to analytics on
 * each tap.
 */
package com.callevik.attendee.legacy.credits.holders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.callevik.attendee.R
import com.callevik.attendee.databinding.CreditsCreatorCreditsOrganizationHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.organization.InnerOrganizationProfileFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.utilities.ResUtils
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.setProfileImage

class CreatorCreditsOrganizationHolder(
    private val binding: CreditsCreatorCreditsOrganizationHolderBinding
) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val creatorCredits = baseRow as CreatorCreditsOrganizationRow
        // The nested view clears and refills its adapter here, so a recycled holder shows this
        // row's credits.
        binding.creditValues.initialize(
            credits = creatorCredits.credits
        )
        // With an image, setProfileImage gets the ic_supercrop1_48dp drawable along with color
        // resources; without one, the same icon is set directly and wrapped by DrawableCompat.
        creatorCredits.organization.image?.let {
            binding.image.setProfileImage(
                it,
                R.color.ui_700,
                ResUtils.getDrawable(
                    binding.image.context,
                    R.drawable.ic_supercrop1_48dp
                ),
                R.color.white,
                R.color.ui_100,
                R.color.ui_700
            )
        } ?: run {
            // The !! throws NullPointerException if ContextCompat cannot resolve the drawable.
            binding.image.setImageDrawable(
                DrawableCompat.wrap(
                    ContextCompat.getDrawable(
                        binding.image.context,
                        R.drawable.ic_supercrop1_48dp
                    )!!
                )
            )
        }

        binding.browseEvents.text = context.getString(R.string.see_upcoming_events)
        // The listener captures this bind's row, and setting it again replaces the old one, so a
        // rebound card acts for its new organization.
        binding.userCreditCard.setOnClickListener {
            // The analytics event is logged before the profile screen opens, using the row's
            // category and the organization id.
            Analytics.logAnalyticsEvent(
                context,
                creatorCredits.category,
                AnalyticsAction.VIEW_ORGANIZATION,
                creatorCredits.organization.id
            )
            InnerOrganizationProfileFragment.OrganizationProfileFragment.screenBuilder(
                organization = creatorCredits.organization,
            ).open(context)
        }
    }

    companion object {
        fun getNewInstance(): (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = CreditsCreatorCreditsOrganizationHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CreatorCreditsOrganizationHolder(binding)
        }
    }
}
