/*
 * Row data for CreatorCreditsOrganizationHolder: the analytics category logged on tap, the
 * organization that is shown and opened, and the credits passed to the nested list.
 */
package com.callevik.attendee.legacy.credits.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.credits.UserVirtualIncentives
import com.callevik.legacy.models.organization.Organization

open class CreatorCreditsOrganizationRow(
    val category: AnalyticsCategory,
    val organization: Organization,
    val credits: List<UserVirtualIncentives>
) : BaseRow(CreatorCreditsOrganizationHolder.getNewInstance())
