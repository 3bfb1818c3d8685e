/*
 * Describes a pager page: its fragment, tab title, optional analytics action and availability.
 */
package com.callevik.shared.ui

import androidx.fragment.app.Fragment
import com.callevik.legacy.common.analytics.AnalyticsAction

interface ViewPagerPage {
    val fragment: Fragment
    val googleAnalyticsAction: AnalyticsAction?
    val title: String
    val isAvailable: Boolean
}
