/*
 * Carries a section title, drawn by SectionHeaderHolder.
 */
package com.callevik.attendee.location.holders

import com.callevik.attendee.common.adapters.BaseRow

class LocationHeaderRow(val title: String) : BaseRow(SectionHeaderHolder.newInstance)
