/*
 * Data-free row that only selects SpacingHolder's factory for rendering.
 */
package com.callevik.attendee.adapters.holders.common

import com.callevik.attendee.adapters.BaseRow

class SpacingRow : BaseRow(SpacingHolder.newInstance)
