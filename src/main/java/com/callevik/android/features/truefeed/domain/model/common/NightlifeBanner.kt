/*
 * Feed section whose call-to-action target is a NightlifeBannerDeepLink rather than a plain
 * string.
 */
package com.callevik.android.features.truefeed.domain.model.common

import com.callevik.nightlifebanner.domain.model.NightlifeBannerDeepLink

interface NightlifeBanner : FeedSection {
    val callToActionUrl: NightlifeBannerDeepLink
}
