/*
 * Wraps a bell button and an unread dot so other code can tint, pad and swap the bell image. On
 * every layout pass the dot is shown or hidden from the boolean setting for unread notifications,
 * and refresh can also be called directly after that flag changes. XML attributes are applied once
 * at construction, and only when an attribute set is given.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.callevik.attendee.R
import com.callevik.attendee.databinding.ComponentBellNotificationBinding
import com.callevik.legacy.common.utilities.SettingsUtils

class NotificationsIcon(context: Context, atts: AttributeSet?) : FrameLayout(context, atts) {

    private val binding: ComponentBellNotificationBinding =
        ComponentBellNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        atts?.let { parseAttributes(it) }
    }

    /**
     * Forwarded to the inner button, so clicks register on the bell rather than on this frame.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.notificationButton.setOnClickListener(l)
    }

    fun refresh() {
        binding.notificationDot.visibility =
            if (SettingsUtils.getBoolean(
                    context,
                    SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION
                )
            ) VISIBLE else GONE
    }

    /**
     * Takes a color resource id and resolves it, unlike the dotColor attribute path, which applies
     * the color directly.
     */
    fun setDotTint(@ColorRes tintColor: Int) {
        val color = ContextCompat.getColor(context, tintColor)
        binding.notificationDot.setColorFilter(color)
    }

    fun setImageIcon(@DrawableRes src: Int) {
        binding.notificationImage.setImageResource(src)
    }

    fun setImageTint(@ColorInt tintColor: Int) {
        binding.notificationImage.setColorFilter(tintColor)
    }

    /**
     * Uses the same value for all four sides after scaling by the display density.
     */
    fun setImagePadding(padding: Dp) {
        val paddingInPx = padding.toPx()
        binding.notificationImage.setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx)
    }

    private fun Dp.toPx(): Int {
        val scale = resources.displayMetrics.density
        // The Dp value is multiplied by density, and the .dp.value round trip keeps that number
        // unchanged before truncating to Int.
        return (value * scale).dp.value.toInt()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        refresh()
    }

    fun parseAttributes(attr: AttributeSet) {
        val attrs = context.obtainStyledAttributes(attr, R.styleable.NotificationsIcon)

        // A value of -1 means the attribute is absent, so the layout's default image stays.
        val imageResource = attrs.getResourceId(R.styleable.NotificationsIcon_imageIcon, -1)
        if (imageResource != -1) {
            setImageIcon(imageResource)
        }

        // The attribute is already a resolved color, not a color resource id
        val dotTint = attrs.getColor(R.styleable.NotificationsIcon_dotColor, -1)
        if (dotTint != -1) {
            binding.notificationDot.setColorFilter(dotTint)
        }

        val imageTint = attrs.getColor(R.styleable.NotificationsIcon_imageTint, -1)
        if (imageTint != -1) {
            setImageTint(imageTint)
        }
    }
}
