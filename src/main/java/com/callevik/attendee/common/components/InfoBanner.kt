/*
 * Card banner whose image, text, link label, image height, tint, background and image alignment
 * come from XML attributes, with an elevation that depends on the API level. The link label
 * appears once it is given, either as an attribute or through setOnClickListener.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.legacy.common.extensions.alsoIfNot
import com.callevik.attendee.databinding.CommonInfoBannerBinding
import com.callevik.legacy.components.kotlin.dpToPx
import com.callevik.legacy.components.kotlin.getInt
import com.callevik.legacy.components.kotlin.getResourceId
import com.callevik.legacy.components.kotlin.getString
import kotlin.math.roundToInt

/**
 * InfoBanner:
 *  An Information component of the app. Displays a banner with an image, text and optional link
 *
 *  Todo:
 *      - extend this component to match a click listener to a set of listeners, one for each link
 */
class InfoBanner(context: Context, attributeSet: AttributeSet): CardView(context,attributeSet) {
    private val binding = CommonInfoBannerBinding.inflate(LayoutInflater.from(context), this, true)


    var image
        get() = binding.image.drawable
        set(it) = binding.image.setImageDrawable(it)

    var text
        get() = binding.text.text
        set(it) { binding.text.text = it }


    /**
     * The getter returns the laid-out height, while the setter only changes layout params, so a
     * value that was just set is not read back until the next layout pass.
     */
    var imageHeight
        get() = binding.image.height
        set(it) { binding.image.layoutParams.height = it }

    init {
        parseAttributes(attributeSet)
        initCardAttributes()
    }

    fun setOnClickListener(linkText: String, onClick: () -> Unit){
        setLinkText(linkText)
        // The listener sits on the inflated root, so a tap anywhere in the banner fires it, not
        // only a tap on the link.
        binding.root.setOnClickListener { onClick() }
    }

    private fun setLinkText(text: String){
        binding.link.text = text
        binding.link.isVisible = true
    }

    private fun initCardAttributes(){
        // outlineSpotShadowColor exists only from API 28, so older devices get 10dp and the
        // default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cardElevation = dpToPx(20)
            elevation = dpToPx(20)
            outlineSpotShadowColor = context.getColor(R.color.ui_500)
        } else {
            cardElevation = dpToPx(10)
            elevation = dpToPx(10)
        }
    }

    private fun parseAttributes(attributeSet: AttributeSet){
        context.obtainStyledAttributes(attributeSet, R.styleable.InfoBanner).also { attr ->
            attr.getResourceId(4) { resId ->
                image = context.getDrawable(resId)
            }
            attr.getString(2){ text =  this }

            attr.getString(6){ setLinkText(this) }

            attr.getInt(5){
                // Read as dp: for example, 48 is converted to pixels and rounded to an Int.
                imageHeight = dpToPx(this).roundToInt()
            }

            attr.getInt(1){
                // Runs after the image attribute so that the tint reaches that drawable, and is
                // skipped when there is no image.
                image?.setTint(this)
            }

            attr.getResourceId(0) { resId ->
                binding.wrapper.background = context.getDrawable(resId)
            }

            // Defaults to true. The cast requires the image's parent to be a LinearLayout.
            attr.getBoolean(3,true).alsoIfNot {
                (binding.image.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.NO_GRAVITY
            }
        }
    }
}
