package com.callevik.attendee.common.utilities

import androidx.lifecycle.LifecycleOwner
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.RemoteTweak

/**
 * Simple object to store the values required to show a "NEW" label.
 */
data class NewLabelData(
    val key: RemoteTweak.TweakKey,
    val gaCategory: GACategory,
    val lifecycleOwner: LifecycleOwner
)
