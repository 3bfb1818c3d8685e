/*
 * Data-less row whose only role is choosing the SpacingHolder factory.
 */
package com.callevik.attendee.common.holders

import com.callevik.attendee.common.adapters.BaseRow

class SpacingRow : BaseRow(SpacingHolder.newInstance)
