// PROBE (temporary): stands for src/main/java/com/callevik/shared/utilities/BlurImage.kt (blurImage) until its part lands
package com.callevik.shared.utilities

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.callevik.legacy.models.common.ImageResource
import com.squareup.picasso.Callback

fun ImageView.blurImage(imageUrl: ImageResource?, defaultColor: Int, callback: Callback?) {
    setImageDrawable(ColorDrawable(defaultColor))
}
