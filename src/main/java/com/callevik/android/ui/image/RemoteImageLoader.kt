package com.callevik.android.ui.image

import com.callevik.android.theme.color.toColorInt
import com.callevik.android.ui.image.transformation.CircleWithBorderTransformation
import com.squareup.picasso.Transformation as PicassoTransformation

/**
 * The output keeps input order, so transformations run in the listed sequence. An empty list
 * yields no Picasso transformations.
 */
internal fun List<Transformation>.toPicassoTransformations(): List<PicassoTransformation> {
    // The when has no else branch, so a new Transformation subtype won't compile until it is
    // mapped here.
    return this.map { transformation ->
        when (transformation) {
            is Transformation.Circle ->
                CircleWithBorderTransformation(
                    borderColor = transformation.borderColor.toColorInt(),
                    borderWidth = transformation.borderWidthPixels,
                )
        }
    }
}
