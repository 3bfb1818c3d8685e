package com.callevik.android.features.truefeed.presentation.ui.models

import androidx.annotation.ColorRes
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.domain.model.common.BucketSource

/**
 * A header for an editorial bucket
 *
 * @param index The position of the bucket in the list
 */
data class BucketEditorialHeaderModel(
    val bucketKey: String?,
    private val bucketSource: BucketSource,
    val index: Int,
    val locationName: String?,
) {
    /**
     * Even positions get orange and odd ones dark, e.g. index 0 is orange and index 1 is ui_900.
     */
    @get:ColorRes
    val textColor: Int
        get() = if (index % 2 == 0) R.color.ui_orange_AA else R.color.ui_900
}
