/*
 * Pairs a non-null location with a tap callback and uses PopularLocationHolder to draw it.
 */
package com.callevik.attendee.location.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.location.utilities.AutocompleteLocation

class PopularLocationRow(
    val location: AutocompleteLocation<*>,
    val onClick: () -> Unit
) : BaseRow(PopularLocationHolder.newInstance)
