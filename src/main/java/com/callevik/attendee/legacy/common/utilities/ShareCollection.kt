/*
 * A single invoke operator taking a ShareableCollection; instances are called like functions.
 */
package com.callevik.attendee.legacy.common.utilities

import com.callevik.android.shared.presentation.share.ShareableCollection

fun interface ShareCollection {
    operator fun invoke(collection: ShareableCollection)
}
