/*
 * A row holding the Organization whose name CreatorCreditsOrganizationHeaderHolder shows as a
 * header.
 */
package com.callevik.attendee.legacy.credits.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.models.organization.Organization

class CreatorCreditsOrganizationHeaderHeaderRow(val organization: Organization) : BaseRow(CreatorCreditsOrganizationHeaderHolder.getNewInstance())
