/*
 * Groups a remote tweak key, an analytics category and a lifecycle owner into one data class with
 * value-based equals, hashCode and copy.
 */
package com.callevik.attendee.legacy.common.utilities

import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.legacy.sync.models.RemoteTweak
import com.callevik.legacy.common.analytics.AnalyticsCategory

data class NewLabelData(
  val key: RemoteTweak.TweakKey,
  val analyticsCategory: AnalyticsCategory,
  val lifecycleOwner: LifecycleOwner
)
