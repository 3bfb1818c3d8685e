/*
 * Holds one location, whether it is selected and its click action, for LocationHolder to render.
 */
package com.callevik.attendee.location.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.location.utilities.AutocompleteLocation

class LocationRow(val location: AutocompleteLocation<*>, val selected: Boolean, val onClick: () -> Unit) : BaseRow(LocationHolder.newInstance)
