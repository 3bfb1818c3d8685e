/*
 * Carries one organization for a header row, which CreatorCreditsOrganizationHeaderHolder binds
 * through the newInstance factory passed to BaseRow.
 */
package com.callevik.attendee.credits.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.models.organization.Organization

class CreatorCreditsOrganizationHeaderHeaderRow(val organization: Organization) : BaseRow(CreatorCreditsOrganizationHeaderHolder.newInstance)
