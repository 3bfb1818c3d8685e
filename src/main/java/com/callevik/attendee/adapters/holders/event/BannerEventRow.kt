/*
 * Holds a banner's strings, an optional drawable and a tap callback, and links them to
 * BannerEventHolder's factory.
 */
package com.callevik.attendee.adapters.holders.event

import android.graphics.drawable.Drawable
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.models.BannerString

class BannerEventRow(
        val bannerEvent: BannerString,
        val image: Drawable?,
        val onClick: () -> Unit
) :
        BaseRow(BannerEventHolder.newInstance)
