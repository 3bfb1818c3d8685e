/*
 * Pairs a popular location, which must be non-null, with its tap callback and uses
 * PopularLocationHolder's factory.
 */
package com.callevik.attendee.legacy.location.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.location.utilities.AutocompleteLocation

class PopularLocationRow(
    val location: AutocompleteLocation<*>,
    val onClick: () -> Unit
) : BaseRow(
    newHolder = PopularLocationHolder.newInstance
)
