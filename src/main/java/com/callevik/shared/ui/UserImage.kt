/*
 * Shows a user's profile image when one is set, and otherwise a separate empty placeholder view.
 * Each assignment to image redraws through display(), and init draws the empty state once because
 * image starts as null.
 */
package com.callevik.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.callevik.legacy.common.utilities.ResUtils
import com.callevik.legacy.models.common.ImageResource
import com.callevik.shared.R
import com.callevik.shared.databinding.CommonUserImageBinding
import com.callevik.shared.utilities.setProfileImage

class UserImage(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    private val binding = CommonUserImageBinding.inflate(LayoutInflater.from(context), this, true)

    var image: ImageResource? = null
        set(value) {
            field = value
            display()
        }

    init {
        display()
    }

    private fun display() {
        // The property is copied to a local so the null check can smart-cast it; a mutable
        // property cannot be smart-cast directly.
        val image = this.image
        if (image != null) {
            binding.userEmptyImage.visibility = View.GONE
            binding.userImage.visibility = View.VISIBLE
            // Only this branch hands the image to setProfileImage, together with a fallback user
            // drawable and several color resources.
            binding.userImage.setProfileImage(
                image,
                R.color.ui_700,
                ResUtils.getDrawable(context, R.drawable.ic_user_chunky_48dp),
                R.color.white,
                R.color.ui_100,
                R.color.ui_700
            )
        } else {
            // With no image, the placeholder is shown and the image view is hidden, so exactly one
            // of the two views is visible.
            binding.userEmptyImage.visibility = View.VISIBLE
            binding.userImage.visibility = View.GONE
        }
    }
}
