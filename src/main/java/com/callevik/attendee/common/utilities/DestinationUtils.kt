/*
 * Builds small pieces of destination UI: tag chips inflated from SearchTagBinding, a FlowLayout
 * filled with those chips plus filler views, a row of tinted social-link icons, and a TextWatcher
 * that shrinks a title's style to fit. addTagsToFlowLayout calls addTagButton once per title.
 * profileLinks calls the private addProfileLink once per link the profile has. Each link icon logs
 * an analytics event and then starts an ACTION_VIEW intent.
 */
package com.callevik.attendee.common.utilities

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.SearchTagBinding
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.ResUtils
import com.callevik.components.ui.CustomTypeFaceEditText
import com.callevik.models.destination.DestinationProfile
import com.callevik.shared.utilities.Analytics
import kotlin.jvm.JvmStatic
import org.apmem.tools.layouts.FlowLayout

object DestinationUtils {

    /**
     * Inflates a SearchTagBinding view and style it depending on its state.
     * If the listener is null, it will just perform a shimmer animation instead of performing a click.
     */
    @JvmStatic
    fun addTagButton(
        parent: ViewGroup,
        title: String,
        selected: Boolean,
        removable: Boolean,
        listener: ((SearchTagBinding) -> Unit)?
    ): SearchTagBinding {
        // Inflating with attachToParent true adds the tag to parent at once, so callers never add
        // the returned root themselves. It also means parent.childCount below already counts this
        // tag.
        val binding = SearchTagBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        if (listener == null) {
            // If listener is null, we want to trigger shimmer animation and disable click on out view
            binding.shimmerLayout.startAnimator(parent.childCount, R.color.background)

            // Clearing the listener makes placeholder tags ignore taps.
            binding.root.setOnClickListener(null)
        } else {
            // If listener is not null, we want it to work
            binding.shimmerLayout.stopAnimator()

            // The listener gets this tag's own binding, so the caller can restyle or remove
            // exactly the tag that was tapped.
            binding.root.setOnClickListener {
                listener(binding)
            }
        }

        binding.facet.text = title
        binding.facetCross.visibility = if (removable) View.VISIBLE else View.GONE

        // Both branches set the background and text colour, so a binding's look depends only on
        // the selected flag passed here.
        if (selected) {
            binding.shimmerLayout.background = ContextCompat.getDrawable(parent.context, R.drawable.tag_background_selected)
            binding.facet.setTextColor(ContextCompat.getColor(parent.context, R.color.background))
        } else {
            binding.shimmerLayout.background = ContextCompat.getDrawable(parent.context, R.drawable.tag_background_unselected)
            binding.facet.setTextColor(ContextCompat.getColor(parent.context, R.color.light_text))
        }

        return binding
    }

    @JvmStatic
    fun addTagsToFlowLayout(flowLayout: FlowLayout, titles: List<String>, onClick: (index: Int) -> Unit) {
        val context = flowLayout.context

        // Any existing child stops the method. Later calls with different titles therefore leave
        // the first set of tags in place.
        if (flowLayout.childCount > 0) {
            // Only load the FlowLayout once
            return
        }

        // Clear all Views from the FlowLayout, we'll re-populate it
        flowLayout.removeAllViews()

        // Add each tag inside the FlowLayout
        for ((index, text) in titles.withIndex()) {
            // Each tag reports its position in titles; for example, tapping the third tag calls
            // onClick(2).
            addTagButton(flowLayout, text, false, false) {
                onClick(index)
            }
        }

        // Add empty filler Views at the end of the FlowLayout
        var i = 0
        val fillerCount = 2
        // The fillers are 100dp wide with zero height, so they take no visible space vertically.
        // At density 3.0 each one is 300px wide.
        val dummyTagWidth = (100 * context.resources.displayMetrics.density).toInt()
        while (i < fillerCount) {
            val filler = FlowLayout.LayoutParams(dummyTagWidth, 0)
            flowLayout.addView(View(context), filler)
            i++
        }
    }

    /**
     * The group is cleared first, so calling this again with another profile does not stack icons.
     * Icons are added for website, Facebook and Twitter in that order, each only when its field is
     * non-null. The group is hidden when none were added.
     */
    fun profileLinks(viewGroup: ViewGroup, profile: DestinationProfile, category: GACategory) {
        val context = viewGroup.context

        viewGroup.removeAllViews()

        profile.websiteUrl?.let { website ->
            addProfileLink(viewGroup, R.drawable.ic_link_chunky_24dp, R.string.organizer_profile_website, {
                Analytics.logGAEvent(it.context, category, GAAction.SOCIAL_LINK, "website")

                val uri = Uri.parse(website)
                val intent = Intent(Intent.ACTION_VIEW, if (uri.scheme == null) Uri.parse("http://$website") else uri)
                context.startActivity(intent)
            })
        }

        profile.facebook?.let { facebook ->
            addProfileLink(viewGroup, R.drawable.ic_logo_facebook_24dp, R.string.facebook, {
                Analytics.logGAEvent(it.context, category, GAAction.SOCIAL_LINK, "facebook")

                // The stored value is appended as a path to the site's base URL rather than opened
                // as a URL of its own. Twitter links below are built the same way.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/$facebook"))
                context.startActivity(intent)
            })
        }

        profile.twitter?.let { twitter ->
            addProfileLink(viewGroup, R.drawable.ic_logo_twitter_24dp, R.string.organizer_profile_twitter, {
                Analytics.logGAEvent(it.context, category, GAAction.SOCIAL_LINK, "twitter")

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/$twitter"))
                context.startActivity(intent)
            })
        }

        viewGroup.visibility = if (viewGroup.childCount > 0) View.VISIBLE else View.GONE
    }

    private fun addProfileLink(viewGroup: ViewGroup, @DrawableRes icon: Int, @StringRes contentDescription: Int, listener: (view: View) -> Unit) {
        val context = viewGroup.context

        // mutate gives this drawable its own state, so tinting it ui_500 does not tint other
        // drawables loaded from the same resource.
        val drawable = ContextCompat.getDrawable(context, icon)?.let { drawableNotNull ->
            drawableNotNull.mutate().also { iconMutable ->
                iconMutable.setTint(ContextCompat.getColor(context, R.color.ui_500))
            }
        }

        val dimensions = context.resources.getDimensionPixelSize(R.dimen.organizer_social_icon_padding)
        val button = AppCompatImageView(context).also {
            it.setImageDrawable(drawable)
            it.setPadding(dimensions, dimensions, dimensions, dimensions)
            it.contentDescription = context.getString(contentDescription)
            // The theme's borderless selectable background gives the bare icon touch feedback.
            it.setBackgroundResource(ResUtils.getDrawable(context, R.attr.selectableItemBackgroundBorderless))
            it.setOnClickListener(listener)
        }

        viewGroup.addView(button, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * On every text change the field is reset to heading_large. If the text, measured in that
     * style, is wider than the room left after margins, it drops to heading_medium.
     */
    class TitleShrinkWatcher(internal var textView: CustomTypeFaceEditText) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // 56dp is reserved for margins. At density 2.0, a 1080px-wide field leaves 1080 - 112
            // = 968px for text.
            val MARGINS = textView.resources.displayMetrics
                    .density * 56
            var viewLen = textView.measuredWidth
            // Before the first layout measuredWidth is 0, so the screen width stands in for the
            // field width.
            if (viewLen <= 0) {
                viewLen = textView.resources.displayMetrics.widthPixels
            }

            viewLen -= MARGINS.toInt()

            // Setting the large style before measuring makes the paint use heading_large sizes. It
            // also lets text that has been shortened grow back to the large style.
            TextViewCompat.setTextAppearance(textView, R.style.heading_large)

            val paint = textView.paint
            val textLen = paint.measureText(s.toString())
            if (textLen > viewLen)
                TextViewCompat.setTextAppearance(textView, R.style.heading_medium)
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
