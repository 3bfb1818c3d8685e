/*
 * Data for a tag item: its label, tap action and EventTagHolder factory.
 */
package com.callevik.attendee.event.holders

import com.callevik.attendee.common.adapters.BaseRow

class EventTagRow(val tagName: String, val onClick: () -> Unit): BaseRow(EventTagHolder.Companion.newInstance)
