/*
 * Row model for the small communication banner, holding optional text and a click callback.
 */
package com.callevik.attendee.legacy.common.holders

import android.view.LayoutInflater
import com.callevik.attendee.databinding.CommonCommunicationSmallBannerBinding
import com.callevik.attendee.legacy.common.adapters.BaseRow

class SmallCommunicationBannerRow(
    val text: String? = null,
    val onClick: (() -> Unit)?
) : BaseRow({ parent ->
    SmallCommunicationBannerHolder(
        CommonCommunicationSmallBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
})
