/*
 * Bundles a banner's strings, an optional image and a click callback into a row that
 * BannerEventHolder's factory renders.
 */
package com.callevik.attendee.feed.holders

import android.graphics.drawable.Drawable
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.models.pomotedContent.BannerString

class BannerEventRow(val bannerEvent: BannerString, val image: Drawable?, val onClick: () -> Unit
) : BaseRow(BannerEventHolder.newInstance)
