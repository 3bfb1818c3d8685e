/*
 * Wraps a nightlife banner in an anonymous truefeed banner that exposes the same deep link.
 */
package com.callevik.android.shared.bindings.nightlifebanner

import com.callevik.android.features.truefeed.domain.model.common.NightlifeBanner as TrueFeedNightlifeBanner
import com.callevik.nightlifebanner.domain.model.NightlifeBanner
import com.callevik.nightlifebanner.domain.model.NightlifeBannerDeepLink

internal fun NightlifeBanner.toTrueFeedModel(): TrueFeedNightlifeBanner = object : TrueFeedNightlifeBanner {
    // The label makes this read the source banner; an unqualified name would resolve to the
    // anonymous object's own property.
    override val callToActionUrl: NightlifeBannerDeepLink = this@toTrueFeedModel.callToActionUrl
}
