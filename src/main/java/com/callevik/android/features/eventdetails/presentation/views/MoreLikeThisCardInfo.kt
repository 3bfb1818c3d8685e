/*
 * Carries the data one MoreLikeThisCard displays and the handlers it fires; display fields are
 * required, while isFavorite defaults to false.
 */
package com.callevik.android.features.eventdetails.presentation.views

import com.callevik.android.features.eventdetails.domain.model.Organizer
import com.callevik.android.features.eventdetails.presentation.DateInfo
import com.callevik.android.features.eventdetails.presentation.TicketingInfoUi

class MoreLikeThisCardInfo(
    val image: String,
    val schedule: DateInfo,
    val title: String,
    val organizer: Organizer,
    val followers: Int,
    val pricing: TicketingInfoUi,
    val onClicked: () -> Unit = {},
    val isFavorite: Boolean = false,
    val shareButtonClicked: () -> Unit = {},
    val likeButtonClicked: () -> Unit = {}
)
