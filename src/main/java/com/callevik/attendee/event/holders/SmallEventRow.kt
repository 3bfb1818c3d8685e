/*
 * Describes one small event card for SmallEventHolder: the event id, an optional preloaded event,
 * a label, an affiliate code, an optional click hook, display flags and an optional description.
 * It passes the holder factory, the category and a fixed false to EventBaseRow.
 */
package com.callevik.attendee.event.holders

import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.DestinationEvent

class SmallEventRow(category: GACategory,
                    val eventId: String,
                    val label: String,
                    val showMoreLabel: Boolean = true,
                    val analyticsClickHandler: (() -> Unit)? = null,
                    val affCode: AffiliateCode,
                    val showShareButton: Boolean,
                    val showSaveButton: Boolean = true,
                    val customDescription: String? = null,
                    val event: DestinationEvent? = null
) : EventBaseRow(SmallEventHolder.newInstance, category, false)
