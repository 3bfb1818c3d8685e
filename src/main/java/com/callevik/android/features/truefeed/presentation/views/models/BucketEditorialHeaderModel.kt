/*
 * Data for an editorial bucket header, with a text color picked from the bucket's position in the
 * feed.
 */
package com.callevik.android.features.truefeed.presentation.views.models

import androidx.annotation.ColorRes
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.domain.model.common.BucketSource

data class BucketEditorialHeaderModel(
    val bucketKey: String?,
    val bucketSource: BucketSource,
    val index: Int,
    val locationName: String?
) {
    val textColor: Int
        /**
         * An even index gives orange and an odd index gives ui_900, so index 3 gives ui_900.
         */
        @ColorRes get() = if (index % 2 == 0) R.color.ui_orange_AA else R.color.ui_900
}
