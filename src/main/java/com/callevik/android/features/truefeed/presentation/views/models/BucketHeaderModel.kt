/*
 * Data for a bucket header: its title, its position in the feed and an optional action button,
 * whose label and action are set together.
 */
package com.callevik.android.features.truefeed.presentation.views.models

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.domain.model.common.BucketSource

data class BucketHeaderModel(
    val title: String,
    val bucketKey: String?,
    val bucketSource: BucketSource,
    val index: Int,
    @StringRes val headerActionButtonTitleResourceId: Int? = null,
    val headerButtonAction: HeaderButtonAction = HeaderButtonAction.NONE,
) {
    val textColor: Int
        /**
         * This alternates the opposite way to the editorial header: index 0 gives ui_900 and index
         * 1 gives orange. A negative odd index such as -1 yields -1 % 2 = -1, so it also gets
         * orange.
         */
        @ColorRes get() = if (index % 2 == 0) R.color.ui_900 else R.color.ui_orange_AA
}
