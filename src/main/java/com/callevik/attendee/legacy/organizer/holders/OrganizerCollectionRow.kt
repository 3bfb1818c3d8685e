/*
 * Wraps an organizer collection as a list row whose holder comes from OrganizerCollectionHolder's
 * factory.
 */
package com.callevik.attendee.legacy.organizer.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.models.organizer.OrganizerCollection

class OrganizerCollectionRow(val collection: OrganizerCollection) : BaseRow(
    OrganizerCollectionHolder.newInstance
)
