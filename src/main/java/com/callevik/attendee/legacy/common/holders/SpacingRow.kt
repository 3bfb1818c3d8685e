/*
 * A data-free row whose view comes from SpacingHolder's factory as spacing.
 */
package com.callevik.attendee.legacy.common.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

class SpacingRow : BaseRow(SpacingHolder.newInstance)
