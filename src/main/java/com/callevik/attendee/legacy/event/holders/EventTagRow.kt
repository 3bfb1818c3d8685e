/*
 * Tag row whose holder creator builds EventTagHolder, and onClick runs on each tap.
 */
package com.callevik.attendee.legacy.event.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

class EventTagRow(val tagName: String, val onClick: () -> Unit) :
    BaseRow(holderCreator = EventTagHolder.newInstance)
