/*
 * Row model that pairs an analytics category with a profile and is always displayed through
 * SmallProfileHolder.
 */
package com.callevik.attendee.adapters.holders.profile

import com.callevik.attendee.adapters.BaseRow
import com.callevik.models.destination.DestinationProfile
import com.callevik.shared.utilities.Analytics

class SmallProfileRow(val category: Analytics.GACategory, var profile: DestinationProfile) :
    BaseRow(SmallProfileHolder.newInstance)
