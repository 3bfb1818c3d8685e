/*
 * Row for a small communication banner with optional text and a click callback; its holder creator
 * inflates the banner layout, unattached, under the parent and wraps it in
 * SmallCommunicationBannerHolder.
 */
package com.callevik.attendee.common.holders

import android.view.LayoutInflater
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CommonCommunicationSmallBannerBinding

class SmallCommunicationBannerRow(
    val text: String? = null,
    val onClick: () -> Unit,
) : BaseRow(
        holderCreator = {
            val binding = CommonCommunicationSmallBannerBinding
                .inflate(LayoutInflater.from(it.context), it, false)

            SmallCommunicationBannerHolder(binding)
        },
    )
