/*
 * Groups a user's virtual incentives by balance currency. It returns one entry per currency,
 * holding that currency's incentives and their summed total as a Price.
 */
package com.callevik.attendee.legacy.credits.utilities

import com.callevik.legacy.models.common.Price
import com.callevik.legacy.models.credits.UserVirtualIncentives
import com.callevik.legacy.models.credits.VirtualIncentivesByCurrency
import java.math.BigDecimal

class CreditsUtils {

    companion object {
        fun groupCreditsByCurrency(credits: List<UserVirtualIncentives>): List<VirtualIncentivesByCurrency> {
            // distinct keeps first-seen order, so the output lists currencies in the order they
            // first appear in the input. An empty input yields an empty list.
            val currencies = credits.map { it.balance.currency }.distinct()
            val newList = mutableListOf<VirtualIncentivesByCurrency>()
            currencies.forEach { currency ->
                var summedValue = BigDecimal(0)
                var incentives = mutableListOf<UserVirtualIncentives>()
                credits.forEach {
                    if (currency == it.balance.currency) {
                        val otherValue = it.balance.value
                        // Example: balances of USD 5 and USD 2.50 sum to 7.50 for the USD entry.
                        summedValue = summedValue.plus(otherValue)
                        incentives.add(it)
                    }
                }

                val totalCredit = Price(currency, summedValue)
                newList.add(VirtualIncentivesByCurrency(currency, incentives, totalCredit))
            }
            return newList
        }
    }
}
