/*
 * Groups a user's incentive credits under one currency string, together with their total.
 */
package com.callevik.legacy.models.credits

import com.callevik.legacy.models.common.Price

data class VirtualIncentivesByCurrency(
    val currency: String,
    val credits: List<UserVirtualIncentives>,
    val total: Price
) {
}
