/*
 * Wraps one organizer collection so that the list draws it with OrganizerCollectionHolder.
 */
package com.callevik.attendee.organizer.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.models.organizer.OrganizerCollection

class OrganizerCollectionRow(val collection: OrganizerCollection) : BaseRow(OrganizerCollectionHolder.newInstance)
