/*
 * Optional agenda and FAQ text with carousel images; every field defaults to empty.
 */
package com.callevik.android.features.eventdetails.domain.models

import com.callevik.platform.models.domain.ImageResource

data class EventDescription(
    val agenda: String? = null,
    val faq: String? = null,
    val carousel: List<ImageResource> = listOf()
)
