/*
 * Pairs an organization with its credits and the analytics category to log when its card is
 * tapped; it is open so subclasses can reuse CreatorCreditsOrganizationHolder.
 */
package com.callevik.attendee.credits.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.common.analytics.GACategory
import com.callevik.models.credits.UserVirtualIncentives
import com.callevik.models.organization.Organization

open class CreatorCreditsOrganizationRow(val category: GACategory, val organization: Organization, val credits: List<UserVirtualIncentives>) : BaseRow(CreatorCreditsOrganizationHolder.newInstance)
