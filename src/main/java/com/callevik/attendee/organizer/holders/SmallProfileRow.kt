/*
 * Holds an analytics category, a replaceable destination profile and a lifecycle owner for a row
 * whose base is built from SmallProfileHolder.newInstance.
 */
package com.callevik.attendee.organizer.holders

import androidx.lifecycle.LifecycleOwner

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.DestinationProfile

class SmallProfileRow(
    val category: GACategory,
    var profile: DestinationProfile,
    val lifecycleOwner: LifecycleOwner,
) : BaseRow(SmallProfileHolder.newInstance)
