package com.callevik.android.features.truefeed.presentation.ui.models

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.domain.model.common.BucketSource

/**
 * A title based header for a bucket, with an optional action button
 *
 * @param index The position of the bucket in the list
 */
data class BucketHeaderModel(
    val title: String,
    val bucketKey: String?,
    val bucketSource: BucketSource,
    val index: Int,
    @StringRes val headerActionButtonTitleResourceId: Int? = null,
    val headerButtonAction: HeaderButtonAction = HeaderButtonAction.NONE,
) {
    /**
     * The parity is the reverse of the editorial header: odd positions get orange, e.g. index 1 is
     * orange and index 0 is ui_900.
     */
    @get:ColorRes
    val textColor: Int
        get() = if (index % 2 != 0) R.color.ui_orange_AA else R.color.ui_900
}
