/*
 * Carries the data SmallProfileHolder binds and hands BaseRow that holder's factory. profile is a
 * var, so it can be replaced later.
 */
package com.callevik.attendee.legacy.organizer.holders

import androidx.lifecycle.LifecycleOwner

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.destination.DestinationProfile

class SmallProfileRow(
    val category: AnalyticsCategory,
    var profile: DestinationProfile,
    val lifecycleOwner: LifecycleOwner
): BaseRow(SmallProfileHolder.newInstance)
