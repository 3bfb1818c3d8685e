/*
 * Builds small clickable views for profile and search screens. profileLinks empties a container,
 * adds one tinted icon per social link the profile has, and hides the container when none were
 * added; addProfileLink makes each icon. addTagButton inflates one tag into its parent.
 * addTagsToFlowLayout fills a FlowLayout with such tags, each reporting its index on click,
 * followed by two blank spacer views.
 */
package com.callevik.attendee.legacy.common.utilities

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.SearchTagBinding
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.ResUtils
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.shared.utilities.Analytics
import org.apmem.tools.layouts.FlowLayout

object DestinationUtils {
    /**
     * Helper to add the given social icons to the view.
     *
     * @param viewGroup  The [ViewGroup] to display the social icons in.
     * @param profile    The [DestinationProfile] for the social links.
     * @param category   The Analytics category to use for sharing which social network.
     */
    fun profileLinks(
        viewGroup: ViewGroup,
        profile: DestinationProfile,
        category: AnalyticsCategory
    ) {
        val context = viewGroup.context
        // Clearing first keeps repeated calls from stacking duplicate icons; links are then added
        // in a fixed order: website, Facebook, Twitter.
        viewGroup.removeAllViews()

        profile.websiteUrl?.let {
            addProfileLink(
                viewGroup = viewGroup,
                icon = R.drawable.ic_link_chunky_24dp,
                contentDescription = R.string.organizer_profile_website,
                listener = { v ->
                    // open the website
                    Analytics.logAnalyticsEvent(
                        v.context,
                        category,
                        AnalyticsAction.SOCIAL_LINK,
                        "website",
                        null
                    )
                    val uri = Uri.parse(it)
                    val openURL = Intent(Intent.ACTION_VIEW, if (uri.scheme == null) Uri.parse("http://$it") else uri)
                    context.startActivity(openURL)
                }
            )
        }

        profile.facebook?.let {
            addProfileLink(
                viewGroup = viewGroup,
                icon = R.drawable.ic_logo_facebook_24dp,
                contentDescription = R.string.facebook,
                listener = { v ->
                    // open the Facebook profile
                    Analytics.logAnalyticsEvent(
                        v.context,
                        category,
                        AnalyticsAction.SOCIAL_LINK,
                        "facebook",
                        null
                    )

                    val openURL = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://facebook.com/$it")
                    )
                    context.startActivity(openURL)
                }
            )
        }

        profile.twitter?.let {
            addProfileLink(
                viewGroup = viewGroup,
                icon = R.drawable.ic_logo_twitter_24dp,
                contentDescription = R.string.organizer_profile_twitter,
                listener = { v ->
                    // open the Twitter profile
                    Analytics.logAnalyticsEvent(
                        v.context,
                        category,
                        AnalyticsAction.SOCIAL_LINK,
                        "twitter",
                        null
                    )

                    val openURL = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://twitter.com/$it")
                    )
                    context.startActivity(openURL)
                }
            )
        }

        // GONE, taking no space, when the profile has no links.
        viewGroup.visibility = if (viewGroup.childCount > 0) View.VISIBLE else View.GONE
    }

    private fun addProfileLink(
        viewGroup: ViewGroup,
        icon: Int, // Drawable
        contentDescription: Int,
        listener: (View) -> Unit
    ) {
        val context = viewGroup.context
        // mutate() gives this icon its own drawable state, so the tint does not change other users
        // of the same resource. A missing drawable leaves the image empty.
        val drawable = ContextCompat.getDrawable(context, icon)
        val iconDrawable = drawable?.mutate()?.apply {
            setTint(ContextCompat.getColor(context, R.color.ui_500))
        }
        // The same dimension pads all four sides, enlarging the touch area around the icon.
        val iconSizePx = context.resources.getDimensionPixelSize(R.dimen.organizer_social_icon_padding)
        val imageView = AppCompatImageView(context).apply {
            setImageDrawable(iconDrawable)
            setPadding(iconSizePx, iconSizePx, iconSizePx, iconSizePx)
            this.contentDescription = context.getString(contentDescription)
            // The borderless selectable background is resolved from the theme attribute and gives
            // click feedback.
            setBackgroundResource(
                ResUtils.getDrawable(context, R.attr.selectableItemBackgroundBorderless)
            )
            setOnClickListener { v ->
                listener(v)
            }
        }
        viewGroup.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * One tag of a tag list: its title, an unselected look, and [listener] on a click.
     */
    fun addTagButton(
        parent: ViewGroup,
        title: String,
        selected: Boolean,
        removable: Boolean,
        listener: (SearchTagBinding) -> Unit
    ): SearchTagBinding {
        // The last argument true attaches the tag to parent on inflate, so callers need not add it
        // themselves.
        val binding = SearchTagBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        // Stopped so the tag does not show the loading animation.
        binding.shimmerLayout.stopAnimator()
        // The click passes the whole binding, so the listener can reach the tag's views.
        binding.root.setOnClickListener {
            listener(binding)
        }

        binding.facet.text = title
        binding.facetCross.visibility = if (removable) View.VISIBLE else View.GONE

        // Selected tags take the background colour for their text; others take light_text.
        if (selected) {
            binding.facet.setTextColor(ContextCompat.getColor(parent.context, R.color.background))
        } else {
            binding.facet.setTextColor(ContextCompat.getColor(parent.context, R.color.light_text))
        }

        return binding
    }

    @JvmStatic
    fun addTagsToFlowLayout(flowLayout: FlowLayout, titles: List<String>, onClick: (index: Int) -> Unit) {
        val context = flowLayout.context

        // A non-empty layout counts as already filled, so titles passed on later calls are
        // ignored.
        if (flowLayout.childCount > 0) {
            // Only load the FlowLayout once
            return
        }

        // Clear all Views from the FlowLayout, we'll re-populate it
        flowLayout.removeAllViews()

        // Add each tag inside the FlowLayout
        for ((index, text) in titles.withIndex()) {
            // Tags are neither selected nor removable. Each lambda captures its own index, so the
            // first tag reports 0.
            addTagButton(flowLayout, text, false, false) {
                onClick(index)
            }
        }

        // Add empty filler Views at the end of the FlowLayout
        var i = 0
        val fillerCount = 2
        // 100 dp converted to pixels: at density 3 that is 300 px. The spacers have zero height.
        val dummyTagWidth = (100 * context.resources.displayMetrics.density).toInt()
        while (i < fillerCount) {
            val filler = FlowLayout.LayoutParams(dummyTagWidth, 0)
            flowLayout.addView(View(context), filler)
            i++
        }
    }
}
