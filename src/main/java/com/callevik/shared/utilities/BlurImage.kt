package com.callevik.shared.utilities

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.callevik.legacy.models.common.ImageResource
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

/**
 * Shows [imageUrl] blurred, over its edge colour while it loads; without an image the view shows a
 * flat [defaultColor] and [callback] is not called.
 */
fun ImageView.blurImage(imageUrl: ImageResource?, defaultColor: Int, callback: Callback?) {
    if (imageUrl == null) {
        setImageDrawable(ColorDrawable(defaultColor))
        return
    }
    imageUrl.edgeColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let { setBackgroundColor(it) }
    Picasso.get().load(imageUrl.url).transform(Blur).into(this, callback)
}

/** Blurs by shrinking the picture twentyfold with filtering and growing it back. */
private object Blur : Transformation {
    private const val FACTOR = 20

    override fun transform(source: Bitmap): Bitmap {
        val small = Bitmap.createScaledBitmap(source, maxOf(1, source.width / FACTOR), maxOf(1, source.height / FACTOR), true)
        val blurred = Bitmap.createScaledBitmap(small, source.width, source.height, true)
        if (small != blurred) small.recycle()
        if (blurred != source) source.recycle()
        return blurred
    }

    override fun key() = "blur$FACTOR"
}
