/*
 * Bell-style icon built from an inflated image, dot and button. Optional XML attributes set the
 * icon resource, the dot tint and the image tint. The dot's visibility follows a stored
 * unread-notification flag, which is read again on every layout pass and whenever refresh is
 * called. Click listeners go to the inner button rather than to the frame itself.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.ComponentBellNotificationBinding
import com.callevik.common.utilities.SettingsUtils

class NotificationsIcon(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  private val binding: ComponentBellNotificationBinding =
      ComponentBellNotificationBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    attrs?.let {
      parseAttributes(it)
    }
  }

  fun parseAttributes(attr: AttributeSet) {
    val array = context.obtainStyledAttributes(attr, R.styleable.NotificationsIcon)

    // -1 marks the attribute as absent, so the icon is left as inflated.
    val imageResId =
        array.getResourceId(1, -1)
    if(imageResId != -1) {
      setImageIcon(imageResId)
    }

    // The attribute already resolves to a color value, not a resource id
    val dotTintColor =
        array.getColor(0, -1)
    // Each tint is applied only when its attribute is present.
    if (dotTintColor != -1) {
      binding.notificationDot.setColorFilter(dotTintColor)
    }

    val imageTintColor =
        array.getColor(2, -1)
    if (imageTintColor != -1) {
      setImageTint(imageTintColor)
    }
    array.recycle()
  }

  /**
   * Clicks are delivered only through the inner button, so a listener set here does not fire for
   * the frame's own clicks.
   */
  override fun setOnClickListener(clickListener: View.OnClickListener?) {
    binding.notificationButton.setOnClickListener(clickListener)
  }

  /**
   * Takes a colour resource id and resolves it, unlike setImageTint, which takes a colour value
   * directly.
   */
  fun setDotTint(@ColorRes color: Int) {
    binding.notificationDot.setColorFilter(
      ContextCompat.getColor(context, color)
    )
  }

  fun setImageIcon(@DrawableRes src: Int) {
    binding.notificationImage.setImageResource(src)
  }

  fun setImageTint(@ColorInt color: Int) {
    binding.notificationImage.setColorFilter(color)
  }

  /**
   * Call this after the unread flag changes to update the dot without waiting for a layout pass.
   */
  fun refresh() {
    binding.notificationDot.visibility =
        if (SettingsUtils.getBoolean(context, SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION)) {
          View.VISIBLE
        } else {
          View.GONE
        }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    refresh()
  }
}
